/*
 * Binds rows as OrderBuyerRefundAdapter does, then swaps in the seller's refund actions on
 * BottomHolder rows. When the row's refund_status is 0, button two shows the agree text and button
 * three the refuse text. Otherwise both are hidden, and button one is always hidden.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.OrderItem;

import java.util.List;

/**
 * 卖家退款列表: 行同买家退款列表; 等待处理 (refund_status 0) 时按钮二同意, 按钮三拒绝, 其余无按钮
 */
public class OrderSellerRefundAdapter extends OrderBuyerRefundAdapter {
    private List<OrderItem> list;

    public OrderSellerRefundAdapter(Context context, Activity activity, List<OrderItem> list) {
        super(context, activity, list);
        this.list = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the superclass bind, so these visibilities and labels replace whatever it set
        // for the bottom row.
        if (holder instanceof BottomHolder) {
            boolean waiting = list.get(position).getRefund_status() == 0;
            BottomHolder h = (BottomHolder) holder;
            h.btnOne.setVisibility(View.INVISIBLE);
            h.btnTwo.setVisibility(waiting ? View.VISIBLE : View.INVISIBLE);
            h.btnThree.setVisibility(waiting ? View.VISIBLE : View.INVISIBLE);
            // Labels are written on every bind, whether or not the buttons are visible.
            h.btnTwo.setText(R.string.seller_refund_agree);
            h.btnThree.setText(R.string.seller_refund_refuse);
        }
    }

    public interface OnItemClickListener extends OrderBuyerRefundAdapter.OnItemClickListener {
    }
}
