/*
 * Shows friend requests by name, with a status text chosen from each FriendFuture's type. Incoming
 * pending requests show the accept text, outgoing pending ones show the waiting text, and any
 * other type shows the added text. Every row passes its tap position to the listener. The listener
 * must be set before taps, since it is called without a null check.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.im.model.FriendFuture;

import java.util.List;

/**
 * 描述：好友申请列表，显示对方与状态 (收到的可点击同意, 等待对方同意, 已添加)
 */
public class FriendsNewAdapter extends RecyclerView.Adapter<FriendsNewAdapter.ViewHolder> {
    private Context context;
    private List<FriendFuture> list;
    private OnItemClickListener listener;

    public FriendsNewAdapter(Context context, Activity activity, List<FriendFuture> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        // The switch is on an enum, so the case labels use bare constant names as Java requires. A
        // null type would throw NullPointerException here.
        switch (list.get(position).getType()) {
            case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
                holder.tvStatus.setText(R.string.friend_accept);
                break;
            case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
                holder.tvStatus.setText(R.string.friend_waiting);
                break;
            // Any constant other than the two pending ones falls here and is shown as already
            // added.
            default:
                holder.tvStatus.setText(R.string.friend_added);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // All rows, whatever their status, report the tap, so the listener decides from the
            // position whether an accept applies.
            listener.onItemClick(getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
