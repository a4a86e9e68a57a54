/*
 * Reuses the buyer order rows and binding, then replaces the total row's buttons with the seller's
 * single action. Only button three can show: status "2" labels it with the send string and "3"
 * with logistics, and every other status hides all three buttons.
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
 * 卖家订单列表: 行同买家订单列表; 合计行只有一个按钮, 待发货 (2) 为发货, 已发货 (3) 为物流
 */
public class OrderSellerAdapter extends OrderBuyerAdapter {
    private List<OrderItem> list;

    public OrderSellerAdapter(Context context, Activity activity, List<OrderItem> list) {
        super(context, activity, list);
        // Keeps its own reference to the same list, because the parent's list field is private.
        this.list = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof BottomHolder) {
            String status = list.get(position).getDealPaymentStatusId();
            BottomHolder h = (BottomHolder) holder;
            h.btnOne.setVisibility(View.INVISIBLE);
            h.btnTwo.setVisibility(View.INVISIBLE);
            h.btnThree.setVisibility("2".equals(status) || "3".equals(status) ? View.VISIBLE : View.INVISIBLE);
            // The label is set even when the button is hidden, and any status other than "2" gets
            // the logistics text.
            h.btnThree.setText("2".equals(status) ? R.string.seller_order_send : R.string.order_logistics);
        }
    }

    /**
     * Extends the buyer listener without adding methods, so its instances can be passed to the
     * inherited setOnItemClickListener.
     */
    public interface OnItemClickListener extends OrderBuyerAdapter.OnItemClickListener {
    }
}
