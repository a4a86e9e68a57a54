/*
 * Displays a grid of pictures from a list of string pairs. The first element is an image path
 * handed to GlideUtil as is, and the second is a caption. Each bind loads the image and shows the
 * caption only when it is non-empty, and row taps go to the optional OnItemClickListener with the
 * layout position.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.utils.GlideUtil;

import java.util.List;

/**
 * 描述：图片格子, 每行 {图片路径, 文字}; 点击回调位置
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Each array needs at least two elements and a non-null caption, because the bind reads index
     * 1 and calls isEmpty on it.
     */
    private List<String[]> list;
    private OnItemClickListener listener;

    public PictureAdapter(Activity activity, List<String[]> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Unlike the other adapters here, the path is not first passed through Utils.getImagePath.
        GlideUtil.load(activity, list.get(position)[0], holder.ivPicture);
        holder.tvName.setText(list.get(position)[1]);
        // GONE rather than INVISIBLE removes the caption's space. It is set on each bind so a
        // recycled cell shows or hides the caption afresh.
        holder.tvName.setVisibility(list.get(position)[1].isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivPicture;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvName = view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
