/*
 * Shows search history as text rows in which row 0 is always the "clear history" entry, drawn in
 * the hint color. Every other row shows its SearchHistory name in the normal text color. Taps
 * report only the position, so the listener gets 0 for the clear entry and the list index for any
 * other row.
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
import com.global.tomorrow.model.entity.SearchHistory;

import java.util.List;

/**
 * 描述：搜索历史，首项为“清除历史”
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {
    private Context context;
    private List<SearchHistory> list;
    private OnItemClickListener listener;

    public SearchHistoryAdapter(Context context, List<SearchHistory> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row 0 never reads an entry's name; rows 1 and up show list.get(position). With three
        // entries in list, the rows are the clear text and then the names at indices 1 and 2.
        holder.tvName.setText(position == 0 ? context.getString(R.string.search_history_clear) : list.get(position).getName());
        // The color is set on every bind, not just for row 0, because holders are reused; a holder
        // that last showed the clear entry would otherwise keep the hint color on a history row.
        holder.tvName.setTextColor(ContextCompat.getColor(context, position == 0 ? R.color.widget_hint : R.color.widget_text));
    }

    @Override
    public int getItemCount() {
        // No extra row is added for the clear entry; it takes list element 0's place, so an empty
        // list shows no rows, the clear entry included.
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
            if (listener != null) {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
