/*
 * Renders activity rows from a list owned by the caller. Each row shows a category name looked up
 * through DBManager by the bean's category id, the start and end dates joined by " ~ ", and a
 * status label.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.ActivitiesBase;

import java.util.List;

/**
 * 描述：活动管理 - 活动列表（分类、起止日期、状态）
 */
public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {
    private Context context;
    private List<ActivitiesBase.Bean> list;
    /**
     * Status labels are indexed directly by the bean's status. Status 1 shows the second entry of
     * activity_status, and a status outside the array throws.
     */
    private String[] status;

    public ActivitiesAdapter(Context context, List<ActivitiesBase.Bean> list) {
        this.context = context;
        // The list is held, not copied, so the caller must notify the adapter after changing it.
        this.list = list;
        status = context.getResources().getStringArray(R.array.activity_status);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activities, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActivitiesBase.Bean bean = list.get(position);
        holder.tvCategory.setText(DBManager.getCategoryName("", bean.getCategoryId()));
        holder.tvDate.setText(bean.getStart_date() + " ~ " + bean.getEnd_date());
        holder.tvStatus.setText(status[bean.getStatus()]);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategory;
        TextView tvDate;
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            tvCategory = view.findViewById(R.id.tv_category);
            tvDate = view.findViewById(R.id.tv_date);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
