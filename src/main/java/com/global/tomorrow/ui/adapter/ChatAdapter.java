/*
 * Displays chat messages in one row layout and aligns and colours each row by sender: own messages
 * sit at the end on gray, others at the start on white. Each row shows a formatted timestamp and
 * the text of the message's first element.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.im.utils.TimeUtil;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.util.List;

/**
 * 描述：聊天消息，自己发的靠右，对方的靠左
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private Context context;
    private List<TIMMessage> list;

    public ChatAdapter(Context context, List<TIMMessage> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row root must be a LinearLayout, because its gravity is set to align the bubble.
        TIMMessage msg = list.get(position);
        ((LinearLayout) holder.itemView).setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        // Both the alignment and the background are set on every bind, because a recycled row may
        // last have shown the other sender.
        holder.tvMsg.setBackgroundResource(msg.isSelf() ? R.color.gray_my : R.color.white);
        holder.tvTime.setText(TimeUtil.getChatTimeStr(msg.timestamp()));
        // The first element is cast to a text element, so a message whose first element is not
        // text throws.
        holder.tvMsg.setText(((TIMTextElem) msg.getElement(0)).getText());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvMsg;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvMsg = view.findViewById(R.id.tv_msg);
        }
    }
}
