/*
 * Lists product comments followed by footer rows, taking each row's view type from the item's own
 * type field. Type 0 gets the comment layout; every other type shares the footer loading layout.
 * Comment rows show the head image, name, product score as a rating, the creation time as
 * yyyy-MM-dd HH:mm, and the text. The footer is a FooterLoading view told whether the end has been
 * reached.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.CommentBase;
import com.global.tomorrow.utils.DateFormatUtil;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.FooterLoading;

import java.util.List;

/**
 * 描述：商品评价列表。type 0 评价，1 加载更多，2 没有更多
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<CommentBase.Data> list;

    public CommentAdapter(Context context, Activity activity, List<CommentBase.Data> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
        }
        // Every non-zero type gets a plain anonymous holder, since the footer needs no view
        // lookups.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer_loading, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read before the branch because the footer also needs its type.
        CommentBase.Data item = list.get(position);
        // The holder class picks the branch, in step with onCreateViewHolder. A type 2 item calls
        // onLoad(true) to mark the end; type 1 calls onLoad(false).
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            GlideUtil.load(context, activity, Utils.getImagePath(item.getHead_portrait()), h.ivHead);
            h.tvName.setText(item.getReal_name());
            h.rbScore.setRating(item.getProductScore());
            h.tvTime.setText(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm", item.getCreate_date()));
            h.tvContent.setText(item.getContent());
        } else {
            ((FooterLoading) holder.itemView).onLoad(item.getType() == 2);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types are expected to be 0, 1 or 2; any other non-zero value is still drawn as a footer.
        return list.get(position).getType();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        RatingBar rbScore;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            rbScore = view.findViewById(R.id.rb_score);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
