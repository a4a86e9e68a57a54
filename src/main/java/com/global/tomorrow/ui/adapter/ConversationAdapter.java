/*
 * Lists IM conversations. Each row shows the peer, the text of the last message, that message's
 * time and an unread count that is hidden at zero. Row taps pass the position to a listener set
 * through setOnItemClickListener.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.im.utils.TimeUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.util.List;

/**
 * 描述：会话列表，对方、最后一条消息、时间、未读数，点击进入聊天
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    private Context context;
    private List<TIMConversation> list;
    private OnItemClickListener listener;

    public ConversationAdapter(Context context, List<TIMConversation> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TIMConversation conversation = list.get(position);
        // Asks for just the latest message and takes index 0, so every conversation in the list
        // needs at least one message.
        TIMMessage last = conversation.getLastMsgs(1).get(0);
        holder.tvName.setText(conversation.getPeer());
        // The last message's first element is cast to text; a non-text element throws.
        holder.tvMsg.setText(((TIMTextElem) last.getElement(0)).getText());
        holder.tvTime.setText(TimeUtil.getTimeStr(last.timestamp()));
        holder.tvUnread.setText(String.valueOf(conversation.getUnreadMessageNum()));
        // For example, 3 unread shows "3"; 0 uses GONE, which also frees the badge's space in the
        // row.
        holder.tvUnread.setVisibility(conversation.getUnreadMessageNum() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be called before the first tap, because onClick calls the listener without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvMsg;
        TextView tvTime;
        TextView tvUnread;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvMsg = view.findViewById(R.id.tv_msg);
            tvTime = view.findViewById(R.id.tv_time);
            tvUnread = view.findViewById(R.id.tv_unread);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes the same conversation list given to the constructor.
            listener.onItemClick(getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
