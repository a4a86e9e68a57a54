/*
 * Lists friends with position 0 reserved for a "new friends" entry. That entry shows a fixed
 * string and hides the avatar and delete button. Every later position shows its FriendProfile's
 * avatar and name with a delete button. The profile at index 0 is never read, so the list needs an
 * entry there that stands for the new-friends row. One click handler serves row taps and delete
 * taps, telling them apart by the clicked view.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.im.model.FriendProfile;
import com.global.tomorrow.utils.GlideUtil;

import java.util.List;

/**
 * 描述：好友列表，首行进入新的朋友，其余行点击聊天、删除好友
 */
public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<FriendProfile> list;
    private OnItemClickListener listener;

    public FriendsAdapter(Context context, Activity activity, List<FriendProfile> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Visibility is set in both branches because a recycled holder may have shown the other
        // kind of row.
        boolean friend = position > 0;
        holder.ivAvatar.setVisibility(friend ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(friend ? View.VISIBLE : View.GONE);
        if (friend) {
            GlideUtil.load(context, activity, list.get(position).getAvatarUrl(), holder.ivAvatar);
            holder.tvName.setText(list.get(position).getName());
        } else {
            // The first row takes its text from a string resource rather than from list data.
            holder.tvName.setText(R.string.title_friends_new);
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
        ImageView ivAvatar;
        TextView tvName;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvDelete = view.findViewById(R.id.tv_delete);
            view.setOnClickListener(this);
            // The delete view is clickable in its own right, so a tap on it is consumed there and
            // does not also fire the row's click.
            tvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Comparing the clicked view with tvDelete picks onDelete. Any other view, which can
            // only be the row itself, picks onItemClick.
            if (v == tvDelete) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before the list can be tapped.
                listener.onDelete(getLayoutPosition());
            } else {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDelete(int position);
    }
}
