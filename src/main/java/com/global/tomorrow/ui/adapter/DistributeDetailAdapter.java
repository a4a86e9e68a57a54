/*
 * Shows commission income records (order number, amount and time) in one list together with footer
 * entries. Each entry's getType() is its view type. Type 0 inflates the detail row, and any other
 * type inflates the footer layout. At bind time a footer shows its finished state when the type is
 * 2 and its loading state otherwise.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.DistributeDetail;
import com.global.tomorrow.utils.DateFormatUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.FooterLoading;

import java.util.List;

/**
 * 描述：分销收入明细（订单号、佣金、日期）；type 1 / 2 的行是页脚
 */
public class DistributeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DistributeDetail.Bean> list;

    public DistributeDetailAdapter(Context context, List<DistributeDetail.Bean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the detail holder, so any other value, including an unexpected one, is
        // drawn as a footer.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_distribute_detail, parent, false));
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The footer
        // needs no fields because its item view is the FooterLoading itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer_loading, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean is read for both branches: detail rows use its fields, and footer rows use only
        // its type.
        DistributeDetail.Bean bean = list.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvOrder.setText(bean.getOrderNo());
            // The text is "+", then the currency symbol from Utils, then the raw amount. For
            // example, a symbol S and an amount of 12.5 give "+S12.5".
            viewHolder.tvAmount.setText("+" + Utils.getCurrencySymbol(context, bean.getCurrency()) + bean.getAmount());
            // create_date is shown in the pattern yyyy-MM-dd HH:mm through DateFormatUtil.
            viewHolder.tvDate.setText(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm", bean.getCreate_date()));
        } else {
            ((FooterLoading) holder.itemView).onLoad(bean.getType() == 2);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The list itself decides which rows are footers. A caller switches footer states by
        // changing the type of the footer entry and notifying the adapter.
        return list.get(position).getType();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrder;
        TextView tvAmount;
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            tvOrder = view.findViewById(R.id.tv_order);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
