/*
 * Shows a list of PropertyUnit entries as one text row each and reports taps back by position. The
 * list is not copied, so changes made to it appear once the adapter is notified. Each view holder
 * sends taps on the whole row and on its delete control to one handler. That handler picks
 * onDelete or onItemClick on the single OnClickListener by the clicked view's id. While no
 * listener is set, every tap is ignored.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.PropertyUnit;

import java.util.List;

/**
 * 描述：产品属性 - 属性值列表（名称:值），删除回调位置
 */
public class PropertyUnitAdapter extends RecyclerView.Adapter<PropertyUnitAdapter.ViewHolder> {
    private Context context;
    private List<PropertyUnit> list;
    private OnClickListener listener;

    public PropertyUnitAdapter(Context context, List<PropertyUnit> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_property_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Key and value are joined by a colon with no spaces: key "Color" and value "Red" show as
        // "Color:Red". A null value shows as "null" through string concatenation.
        holder.tvName.setText(list.get(position).getPropertyKey() + ":" + list.get(position).getPropertyValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            // The row and its delete control share this holder as listener, so onClick separates
            // them by id rather than by holder.
            view.setOnClickListener(this);
            view.findViewById(R.id.tv_delete).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            if (v.getId() == R.id.tv_delete) {
                // The position passed is the holder's layout position, the index into list the row
                // was drawn for when tapped.
                listener.onDelete(getLayoutPosition());
            } else {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnClickListener {
        void onDelete(int position);

        void onItemClick(int position);
    }
}
