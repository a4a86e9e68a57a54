/*
 * Shows a fixed array of strings as tappable text rows, colouring every row whose text equals the
 * given name as selected and the rest as normal text. Taps go to an optional listener as the row's
 * layout position. The adapter never changes the highlighted value itself, so a new choice needs a
 * new adapter.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;

/**
 * 描述：底部弹窗的选项列表，与当前选中的 name 相同的一项高亮
 */
public class DialogBottomAdapter extends RecyclerView.Adapter<DialogBottomAdapter.ViewHolder> {
    private Context context;
    private String[] array;
    /**
     * Compared with String.equals against each entry, so equal entries are all highlighted and a
     * null name highlights none.
     */
    private String name;
    private OnItemClickListener listener;

    public DialogBottomAdapter(Context context, String[] array, String name) {
        this.context = context;
        this.array = array;
        this.name = name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(array[position]);
        // The colour is set on every bind, whether or not the row is selected, because a recycled
        // holder would otherwise keep the colour of the row it showed before.
        holder.tvName.setTextColor(ContextCompat.getColor(context, array[position].equals(name) ? R.color.widget_selected : R.color.widget_text));
    }

    @Override
    public int getItemCount() {
        return array.length;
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
            if (listener != null) {
                // The layout position is the array index, since the adapter issues no insert or
                // remove notifications that could shift rows.
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
