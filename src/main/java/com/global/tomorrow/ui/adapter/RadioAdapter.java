/*
 * Shows a fixed array of strings as plain text rows and reports the tapped row's position to an
 * optional OnItemClickListener. Nothing here marks or remembers a selection; keeping the chosen
 * index falls to whoever handles the callback.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;

/**
 * 描述：单选列表，点击一项回调其位置
 */
public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.ViewHolder> {
    private Context context;
    private String[] list;
    private OnItemClickListener listener;

    public RadioAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(list[position]);
    }

    @Override
    public int getItemCount() {
        // The array's length fixes the row count. Because the array is not copied, writing into
        // its slots changes the shown text after a refresh, but the row count can never change.
        return list.length;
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
            // Without a listener, taps are dropped silently.
            if (listener != null) {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
