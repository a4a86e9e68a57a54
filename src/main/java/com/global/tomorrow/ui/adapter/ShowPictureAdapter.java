/*
 * Draws a grid from a list of picture ids or paths and reports each tap with its position and a
 * source number. An empty entry is drawn as the add-picture tile. Non-empty entries are loaded
 * through GlideUtil after Utils.getImagePath. Each adapter instance carries its own source, which
 * is read at tap time, so one listener shared by several grids receives whichever value was set on
 * the tapped grid.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.global.tomorrow.R;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * 描述：图片网格。空项为“添加图片”格，点击回调带上 source（区分同页的多个网格）
 */
public class ShowPictureAdapter extends RecyclerView.Adapter<ShowPictureAdapter.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<String> list;
    /**
     * Stays 0 until setSource is called.
     */
    private int source;
    private OnItemClickListener listener;

    public ShowPictureAdapter(Context context, Activity activity, List<String> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_show_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // TextUtils.isEmpty treats null and "" alike, so either gives the add tile. A list of two
        // paths followed by one empty entry shows two pictures and then the add tile.
        if (TextUtils.isEmpty(list.get(position))) {
            holder.ivPicture.setImageResource(R.drawable.add_picture);
        } else {
            GlideUtil.load(activity, Utils.getImagePath(list.get(position)), holder.ivPicture);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivPicture;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // source is read when the tap happens, not when the holder is made, so a later
                // setSource also changes what existing rows report.
                listener.onItemClick(getLayoutPosition(), source);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int source);
    }
}
