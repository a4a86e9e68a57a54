/*
 * Renders a goods description as a sequence of text and image blocks. Each DescBase's type is its
 * view type. Type 1 inflates a text layout whose root is a TextView. Any other value inflates the
 * picture layout, whose root is cast to ImageView. Content holds the text or the image path to
 * match.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.DescBase;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * 描述：商品介绍。type 1 文字，3 图片
 */
public class GoodsDescAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private FragmentActivity activity;
    private List<DescBase> list;

    public GoodsDescAdapter(Context context, FragmentActivity activity, List<DescBase> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item views have no holder fields. Binding casts itemView directly, so both layouts
        // must keep the TextView or ImageView as their root.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(viewType == 1
                ? R.layout.item_desc_text : R.layout.item_desc_picture, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This uses the same type == 1 test as onCreateViewHolder, so a row always gets the layout
        // its cast expects.
        if (list.get(position).getType() == 1) {
            ((TextView) holder.itemView).setText(list.get(position).getContent());
        } else {
            // For image blocks, the content is turned into a loadable path through
            // Utils.getImagePath before loading.
            GlideUtil.load(activity, Utils.getImagePath(list.get(position).getContent()), (ImageView) holder.itemView);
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
}
