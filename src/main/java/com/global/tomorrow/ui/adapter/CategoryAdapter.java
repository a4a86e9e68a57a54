/*
 * Shows a grid of categories, each with a name and an image. When a local resource array is given,
 * it supplies the image by position; otherwise the category's own picture path is loaded through
 * GlideUtil. Taps pass the position to an optional listener.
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
import com.global.tomorrow.model.entity.Category;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * 描述：分类宫格，图片取 imgs（为 null 时取分类自己的图片）
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<Category> list;
    /**
     * When not null, this must have at least as many entries as the list, matched by position; 8
     * categories need 8 resource ids.
     */
    private int[] imgs;
    private OnItemClickListener listener;

    public CategoryAdapter(Context context, Activity activity, List<Category> list, int[] imgs) {
        this.context = context;
        this.activity = activity;
        this.list = list;
        this.imgs = imgs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        if (imgs != null) {
            // setImageResource is called on every bind, so a recycled cell never keeps another
            // category's picture.
            holder.ivCategory.setImageResource(imgs[position]);
        } else {
            // The picture field is turned into a full path by Utils.getImagePath before loading.
            GlideUtil.loadCategory(activity, Utils.getImagePath(list.get(position).getPicture()), holder.ivCategory);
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
        ImageView ivCategory;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivCategory = view.findViewById(R.id.iv_category);
            tvName = view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored rather than failing.
            if (listener != null) {
                // The layout position is reported, so it indexes the same list the adapter
                // displays.
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
