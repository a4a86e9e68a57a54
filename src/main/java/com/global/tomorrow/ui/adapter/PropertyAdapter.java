/*
 * Lists the product property entries on the publish-goods screen, each with a picture, a price and
 * its key:value pairs. onBindViewHolder formats the detail list into one line. The holder sends
 * delete-button taps to onDelete and any other tap on the row to onItemClick, both with the layout
 * position, and ignores taps until setOnClickListener supplies a listener.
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
import com.global.tomorrow.model.entity.Property;
import com.global.tomorrow.model.entity.PropertyUnit;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * 描述：发布商品 - 产品属性列表（图片、价格、属性值），点击编辑，删除回调位置
 */
public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<Property> list;
    private OnClickListener listener;

    public PropertyAdapter(Context context, Activity activity, List<Property> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_property, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Property property = list.get(position);
        GlideUtil.load(activity, Utils.getImagePath(property.getPicture()), holder.ivPicture);
        // The price is shown in its plain String.valueOf form, with no currency symbol.
        holder.tvPrice.setText(String.valueOf(property.getPrice()));
        StringBuilder builder = new StringBuilder();
        // Each unit adds "key:value " and trim drops the last space, so Color Red and Size XL give
        // "Color:Red Size:XL"; an empty list gives an empty text.
        for (PropertyUnit unit : property.getDetailList()) {
            builder.append(unit.getPropertyKey()).append(":").append(unit.getPropertyValue()).append(" ");
        }
        holder.tvUnits.setText(builder.toString().trim());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivPicture;
        TextView tvPrice;
        TextView tvUnits;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvPrice = view.findViewById(R.id.tv_price);
            tvUnits = view.findViewById(R.id.tv_units);
            view.setOnClickListener(this);
            // The layout must contain tv_delete, which shares this listener with the row and is
            // told apart by id in onClick.
            view.findViewById(R.id.tv_delete).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            if (v.getId() == R.id.tv_delete) {
                listener.onDelete(getLayoutPosition());
            } else {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);

        void onDelete(int position);
    }
}
