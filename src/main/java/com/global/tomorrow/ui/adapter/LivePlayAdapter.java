/*
 * Shows a list of live streams in which each entry's type picks its row: type 0 inflates the live
 * item with cover, avatar, title and name, and any other type becomes a footer row.
 * getItemViewType returns the entry's own type, so onCreateViewHolder and onBindViewHolder agree
 * on the holder kind. Taps on live items reach the optional OnItemClickListener with the layout
 * position; footer rows have no click handling.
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
import com.global.tomorrow.model.entity.LivePlay;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.FooterLoading;

import java.util.List;

/**
 * 描述：直播列表（封面、标题、主播）；type 1 / 2 的行是页脚（加载中 / 已全部加载）
 */
public class LivePlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<LivePlay.Data> list;
    private OnItemClickListener listener;

    public LivePlayAdapter(Context context, Activity activity, List<LivePlay.Data> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the live item holder; every other type, not just 1 and 2, falls through
        // to the footer holder.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live, parent, false));
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer_loading, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is read for every row, footers included, because the footer branch needs its
        // type.
        LivePlay.Data bean = list.get(position);
        // For footer rows the item view itself is cast to FooterLoading, so the footer layout's
        // root must be that widget. onLoad gets true only for type 2, so type 1 passes false.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            GlideUtil.load(context, activity, Utils.getImagePath(bean.getPicture()), viewHolder.ivPicture);
            GlideUtil.load(context, activity, Utils.getImagePath(bean.getPhoto()), viewHolder.ivPhoto);
            viewHolder.tvTitle.setText(bean.getTitle());
            viewHolder.tvName.setText(bean.getName());
        } else {
            ((FooterLoading) holder.itemView).onLoad(bean.getType() == 2);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivPicture;
        ImageView ivPhoto;
        TextView tvTitle;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while no listener is set, and getLayoutPosition gives the row's
            // position as currently laid out.
            if (listener != null) {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
