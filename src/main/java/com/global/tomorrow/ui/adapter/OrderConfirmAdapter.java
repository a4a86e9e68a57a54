/*
 * Builds the order confirmation list from CartShow rows whose type is both the view type and an
 * index into LAYOUTS: the delivery address, shop name headers, goods lines with plus and minus
 * controls, and per-shop total rows. One Holder class serves every layout; it looks up all view
 * ids, and ids missing from that layout stay null. Plus or minus on a goods line changes its
 * quantity, rewrites that seller's total row through count, then calls onItemClick(). A tap on the
 * address row calls onItemClick(index), and the address itself comes from setAddress rather than
 * from the list.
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
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Address;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.utils.ArithUtil;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * 描述：确认订单列表。type: 0 地址, 1 店铺, 2 商品(可加减数量), 3 店铺合计
 */
public class OrderConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed directly by view type, so every CartShow type must be 0 to 3, in this order, or
     * onCreateViewHolder fails.
     */
    private static final int[] LAYOUTS = {R.layout.item_order_confirm_address, R.layout.item_text,
            R.layout.item_order_confirm_goods, R.layout.item_order_confirm_sum};

    private List<CartShow> list;
    private Context context;
    private Activity activity;
    /**
     * Stays null until setAddress is called, and while it is null the address row keeps its
     * inflated text.
     */
    private Address.Bean address;
    private OnItemClickListener listener;

    public OrderConfirmAdapter(Context context, Activity activity, List<CartShow> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    public void setAddress(Address.Bean address) {
        this.address = address;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(LAYOUTS[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        CartShow cartShow = list.get(position);
        // The symbol is looked up for every row, though only goods and total rows use it.
        String symbol = DBManager.getCurrencySymbol(cartShow.getCurrency());
        switch (cartShow.getType()) {
            case 0:
                if (address != null) {
                    holder.tvName.setText(address.getUserName());
                    holder.tvPhone.setText(address.getContactNo());
                    holder.tvAddress.setText(address.getCountryCode() + " " + address.getAddress());
                }
                break;
            case 1:
                holder.tvName.setText(cartShow.getShopName());
                break;
            case 2:
                GlideUtil.load(activity, Utils.getImagePath(cartShow.getShowPicture()), holder.ivGoods);
                holder.tvName.setText(cartShow.getProductName());
                StringBuilder property = new StringBuilder();
                // The null check sits in the loop condition, so a missing detail list gives an
                // empty property text; values are joined with commas only.
                for (int i = 0; cartShow.getDetailList() != null && i < cartShow.getDetailList().size(); i++) {
                    property.append(i == 0 ? "" : ",").append(cartShow.getDetailList().get(i).getPropertyValue());
                }
                holder.tvProperty.setText(property);
                holder.tvPrice.setText(symbol + cartShow.getPrice());
                holder.tvCount.setText(String.valueOf(cartShow.getPurchaseCount()));
                break;
            case 3:
                // On a total row, price and purchase count hold the shop totals written by count,
                // not one product's values.
                holder.tvCount.setText(context.getString(R.string.cart_count_goods, cartShow.getPurchaseCount()));
                holder.tvPrice.setText(symbol + ArithUtil.add(cartShow.getPrice(), cartShow.getPostage())
                        + context.getString(R.string.order_postage, symbol + cartShow.getPostage()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    /**
     * 数量改变后重算该店铺的合计行（运费不变）
     */
    private void count(CartShow changed, int purchaseCount) {
        // Walks the whole list in order, adding each goods row of the same seller to running
        // totals through ArithUtil.mul and add. It writes those totals into that seller's total
        // row when it reaches it, so goods rows must come before their total row. For example,
        // goods rows with counts 2 and 1 leave count 3 on the total row.
        changed.setPurchaseCount(purchaseCount);
        double price = 0;
        int count = 0;
        for (CartShow cartShow : list) {
            // Sellers match by equals on the changed row's user seller id, so that id must not be
            // null.
            if (changed.getUserSellerId().equals(cartShow.getUserSellerId())) {
                if (cartShow.getType() == 2) {
                    price = ArithUtil.add(price, ArithUtil.mul(cartShow.getPrice(), cartShow.getPurchaseCount()));
                    count = count + cartShow.getPurchaseCount();
                } else if (cartShow.getType() == 3) {
                    cartShow.setPrice(price);
                    cartShow.setPurchaseCount(count);
                }
            }
        }
        // No adapter notify call is made here; the owner learns of the changed counts only through
        // this callback.
        listener.onItemClick();
    }

    public interface OnItemClickListener {
        //商品增加、减少-数量改变
        void onItemClick();

        //地址点击
        void onItemClick(int index);
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivGoods;
        TextView tvName;
        TextView tvProperty;
        TextView tvPrice;
        TextView tvCount;
        TextView tvPhone;
        TextView tvAddress;

        Holder(View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvName = itemView.findViewById(R.id.tv_name);
            tvProperty = itemView.findViewById(R.id.tv_property);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            itemView.setOnClickListener(this);
            // Only layouts that contain tv_add or tv_minus get those listeners; the whole row also
            // uses this same listener.
            for (int id : new int[]{R.id.tv_add, R.id.tv_minus}) {
                if (itemView.findViewById(id) != null) {
                    itemView.findViewById(id).setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Taps are resolved in order: plus always adds one, and minus subtracts only while the
            // count is above 1, so it never drops below 1. Any other tap reaches the address
            // callback only on a type 0 row. A minus tap at count 1 therefore does nothing,
            // because a goods row is not type 0.
            CartShow cartShow = list.get(getLayoutPosition());
            if (view.getId() == R.id.tv_add) {
                count(cartShow, cartShow.getPurchaseCount() + 1);
            } else if (view.getId() == R.id.tv_minus && cartShow.getPurchaseCount() > 1) {
                count(cartShow, cartShow.getPurchaseCount() - 1);
            } else if (cartShow.getType() == 0) {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }
}
