/*
 * Lists purchase options, turning each Property's detail list into row text through
 * PropertyDetailAdapter.values. One row is highlighted as the current choice. A tap stores the new
 * index, redraws the whole list so the old and new rows swap colours, and then passes the index to
 * the optional listener.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.Property;

import java.util.List;

/**
 * 描述：加入购物车弹窗的规格选项，选中的一项高亮
 */
public class DialogCartAdapter extends RecyclerView.Adapter<DialogCartAdapter.ViewHolder> {
    private Activity activity;
    private List<Property> list;
    /**
     * Index of the highlighted row. It starts at 0, so the first option looks chosen before any
     * tap.
     */
    private int selected = 0;
    private OnItemClickListener listener;

    public DialogCartAdapter(Activity activity, List<Property> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(PropertyDetailAdapter.values(list.get(position).getDetailList()));
        // Matching by position means that, with selected at 0, only the first row gets
        // widget_selected and every other row is reset to widget_text.
        holder.tvName.setTextColor(ContextCompat.getColor(activity, position == selected ? R.color.widget_selected : R.color.widget_text));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The index is stored before notifyDataSetChanged so the rebind sees it. For example,
            // tapping row 2 while row 0 is selected rebinds both rows, and row 2 then turns
            // widget_selected.
            selected = getLayoutPosition();
            notifyDataSetChanged();
            if (listener != null) {
                // The listener receives the same index the adapter now highlights, so the callback
                // and the on-screen choice agree.
                listener.onItemClick(selected);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
