/*
 * Shows the shopping cart as one flat list of CartShow entries in a RecyclerView, where each
 * entry's type picks its row. Type 1 is a shop header with a check icon and shop name; any other
 * type is a swipeable goods row with image, prices, properties and a count stepper.
 * onBindViewHolder fills rows from the shared list. The inner holders' click handlers turn taps
 * into OnItemClickListener calls and change only the purchase count themselves. The open or closed
 * swipe state of goods rows lives in the base class's mItemManger, keyed by position.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.global.tomorrow.R;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.model.entity.PropertyUnit;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * 描述：购物车列表
 */

public class ShoppingCartAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller and indexed directly by adapter position; the click handlers write
     * purchase counts back into these same objects.
     */
    private List<CartShow> list;
    private Context context;
    /**
     * Used only as the Glide load context for product images; context is what inflates the rows.
     */
    private Activity activity;
    private OnItemClickListener listener;

    public ShoppingCartAdapter(Context context, Activity activity, List<CartShow> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1, a shop header entry, inflates the shop row; every other type value falls through
        // to the goods row.
        if (viewType == 1) {
            view  = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_shop,parent,false);
            return new ShopHolder(view);
        }
        view = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_goods,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CartShow cartShow = list.get(position);
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).ivCheck.setImageResource(cartShow.isCheck() ? R.drawable.icon_cart_checked : R.drawable.icon_cart_check);
            GlideUtil.load(activity, Utils.getImagePath(cartShow.getShowPicture()),((ViewHolder) viewHolder).ivGoods);
            ((ViewHolder) viewHolder).tvPrice.setText(String.format("%s%s",DBManager.getCurrencySymbol(cartShow.getCurrency()),cartShow.getPrice()));
            //如果币种一致，则隐藏
            if (cartShow.getCurrency().equals(cartShow.getLanguageCurrency())) {
                ((ViewHolder) viewHolder).tvLangPrice.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolder) viewHolder).tvLangPrice.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).tvLangPrice.setText(String.format("%s%s",DBManager.getCurrencySymbol(cartShow.getLanguageCurrency()),cartShow.getLanguagePrice()));
            }
            ((ViewHolder) viewHolder).tvName.setText(cartShow.getProductName());
            ((ViewHolder) viewHolder).tvCount.setText(String.valueOf(cartShow.getPurchaseCount()));
            // Joins the property values with commas and no trailing separator. Values Red and XL
            // give Red,XL, a single value gives just that value, and an empty detail list leaves
            // the text empty.
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < cartShow.getDetailList().size(); i++) {
                PropertyUnit propertyUnit = cartShow.getDetailList().get(i);
                stringBuilder.append(propertyUnit.getPropertyValue());
                if (i == cartShow.getDetailList().size() - 1) {
                    break;
                }
                stringBuilder.append(",");
            }
            ((ViewHolder) viewHolder).tvProperty.setText(stringBuilder.toString());
            // Only goods rows are registered with mItemManger, so only they keep a swipe open or
            // closed state per position.
            mItemManger.bindView(viewHolder.itemView, position);

        } else if (viewHolder instanceof ShopHolder) {
            ((ShopHolder)viewHolder).ivCheck.setImageResource(cartShow.isCheck() ? R.drawable.icon_cart_checked : R.drawable.icon_cart_check);
            ((ShopHolder)viewHolder).tvName.setText(cartShow.getShopName());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type drives the choice in onCreateViewHolder between shop and goods
        // rows.
        return list.get(position).getType();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }




    /**
     * Callbacks by which rows report user actions; the adapter itself changes only purchase
     * counts, leaving check state and deletion to the implementer.
     */
    public interface OnItemClickListener {
        //店铺(1)、商品(2)勾选-状态改变
        void onItemClick(int position, int type);

        //item点击
        void onItemClick(int position);

        //商品增加、减少-状态改变
        void onItemClick();

        //商品删除
        void onDelete(int position);

    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_lang_price)
        TextView tvLangPrice;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_property)
        TextView tvProperty;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_check, R.id.rl_front_swipe,R.id.rl_add,R.id.rl_back_swipe,R.id.rl_minus})
        void onClick(View view) {

            switch (view.getId()) {
                case R.id.iv_check://商品勾选中状态改变
                    listener.onItemClick(getLayoutPosition(),2);//在点击后，该商品的选中状态发生改变
                    break;
                case R.id.rl_add://商品加一
                    // The current count is parsed from the displayed text rather than the entry,
                    // then incremented, stored in the entry and shown again. For example, 3
                    // becomes 4 in both places before the listener is told.
                    int count = Integer.valueOf(tvCount.getText().toString());
                    list.get(getLayoutPosition()).setPurchaseCount(++count);
                    tvCount.setText(String.valueOf(count));
                    listener.onItemClick();
                    break;
                case R.id.rl_minus://商品减一
                    int count1 = Integer.valueOf(tvCount.getText().toString());
                    // A count of 1 is the floor: the tap is ignored and the listener is not
                    // called, so 2 goes to 1 but 1 stays 1.
                    if (count1 == 1) {
                        return;
                    }
                    list.get(getLayoutPosition()).setPurchaseCount(--count1);
                    tvCount.setText(String.valueOf(count1));
                    listener.onItemClick();
                    break;
                case R.id.rl_back_swipe://删除商品
                    // All open swipe rows are closed before the listener acts on this position.
                    mItemManger.closeAllItems();
                    listener.onDelete(getLayoutPosition());
                    break;
                case R.id.rl_front_swipe://item点击
                    mItemManger.closeAllItems();
                    listener.onItemClick(getLayoutPosition());
                    break;
            }
        }
    }

    class ShopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;

        ShopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_check, R.id.tv_name})
        void onClick(View view) {
            // tv_name is bound to this handler too but has no case, so tapping the shop name does
            // nothing; only the check icon reports its position with type 1.
            switch (view.getId()) {
                case R.id.iv_check:
                    if (listener != null) {
                        listener.onItemClick(getLayoutPosition(), 1);
                    }
                    break;
            }
        }
    }

}
