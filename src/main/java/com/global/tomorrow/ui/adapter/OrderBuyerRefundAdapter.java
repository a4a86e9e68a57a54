/*
 * Shows a buyer's refund orders as one flat RecyclerView list in which each OrderItem is a single
 * row, and its getType() picks the layout: goods line, shop header, refund bottom bar or loading
 * footer. getItemViewType passes that type to onCreateViewHolder, which inflates a layout and
 * wraps it in one of four holders. onBindViewHolder then fills the holder from the item at the
 * same position. Taps on goods rows and on the three bottom buttons go to the OnItemClickListener
 * with the row's layout position, so setOnItemClickListener must be called before users can tap.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.OrderItem;
import com.global.tomorrow.utils.ArithUtil;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.FooterLoading;

import java.util.List;

public class OrderBuyerRefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate layouts and read strings. activity is used only to load images through
     * GlideUtil.
     */
    private Context context;
    private Activity activity;
    /**
     * Receives row and button clicks. It stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;
    /**
     * Kept as the caller's own list, not a copy. Each position maps to one item, and getItemCount
     * returns its size.
     */
    private List<OrderItem> list;

    public OrderBuyerRefundAdapter(Context context, Activity activity, List<OrderItem> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item's getType(): 4 goes to the goods row, 3 to the shop header, 5 to
        // the bottom bar, and every other value to the loading footer.
        switch (viewType) {
            case 4:
                View goodsView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
                return new ViewHolder(goodsView);
            case 3:
                View shopView = LayoutInflater.from(context).inflate(R.layout.item_order_shop, parent, false);
                return new ShopHolder(shopView);
            case 5:
                View bottomView = LayoutInflater.from(context).inflate(R.layout.item_order_refund_bottom,
                        parent, false);
                return new BottomHolder(bottomView);
            default:
                View loadingView = LayoutInflater.from(context).inflate(R.layout.item_footer_loading,
                        parent, false);
                return new FooterHolder(loadingView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder kind reads the item at this position, so headers, goods and bottom bars
        // each need their own list entry carrying the fields that kind uses.
        OrderItem item = list.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            GlideUtil.load(activity, Utils.getImagePath(item.getShowPicture()), viewHolder.ivGoods);
            // The currency symbol comes first, then the property price, with no separator.
            viewHolder.tvPrice.setText(String.format("%s%s", Utils.getCurrencySymbol(context, item.getCurrency()),
                    item.getProductPropertyPrice()));
            viewHolder.tvName.setText(item.getProductName());
            viewHolder.tvCount.setText("×" + item.getPurchaseCount());

            // Joins the property values with commas and no trailing comma. For example, the values
            // Red and XL give Red,XL, and an empty list gives an empty string.
            StringBuilder property = new StringBuilder("");
            for (int i = 0; i < item.getPropertyDetailList().size(); i++) {
                property.append(item.getPropertyDetailList().get(i).getPropertyValue());
                if (i != item.getPropertyDetailList().size() - 1) {
                    property.append(",");
                }
            }
            viewHolder.tvProperty.setText(property.toString());

        } else if (holder instanceof ShopHolder) {
            ShopHolder shopHolder = (ShopHolder) holder;
            shopHolder.tvName.setText(item.getShopName());
            // In this list the shop header always hides its status text.
            shopHolder.tvStatus.setVisibility(View.GONE);

        } else if (holder instanceof BottomHolder) {
            BottomHolder bottomHolder = (BottomHolder) holder;
            bottomHolder.tvCount.setText(context.getString(R.string.cart_count_goods, item.getPurchaseCount()));
            // Shows the currency symbol, then ArithUtil.add of the purchase sum and the postage,
            // then in parentheses the postage label, the symbol and the postage alone.
            bottomHolder.tvPrice.setText(Utils.getCurrencySymbol(context, item.getCurrency())
                    + ArithUtil.add(item.getPurchaseAmountSum(), item.getPostage())
                    + "(" + context.getString(R.string.cart_have_postage) + Utils.getCurrencySymbol(context, item.getCurrency())
                    + item.getPostage() + ")");

            // A full-width colon separates the label from the amount, while the tips line below
            // uses a plain colon.
            bottomHolder.tvRefundPrice.setText(context.getString(R.string.order_refund_price) + "：" + item.getRefund_amount());

            // refund status: 0 waiting, 5 refused, 10 agreed
            switch (item.getRefund_status()) {
                // Any status other than 0, 5 or 10 lands here: the first two buttons are hidden,
                // the third is labelled delete, and rlOperate is hidden.
                default:
                    bottomHolder.btnOne.setVisibility(View.INVISIBLE);
                    bottomHolder.btnTwo.setVisibility(View.INVISIBLE);
                    bottomHolder.btnThree.setText(R.string.order_delete);

                    bottomHolder.rlOperate.setVisibility(View.GONE);
                    break;

                // Each case sets the buttons' visibility itself, because a recycled holder keeps
                // whatever the previous row left. In this case btnOne and btnThree show, with
                // btnThree labelled cancel, and the tips line shows the refund memo after the tips
                // label.
                case 0:
                    bottomHolder.btnOne.setVisibility(View.VISIBLE);
                    bottomHolder.btnTwo.setVisibility(View.INVISIBLE);
                    bottomHolder.btnThree.setVisibility(View.VISIBLE);
                    bottomHolder.btnThree.setText(R.string.system_cancel);

                    bottomHolder.rlOperate.setVisibility(View.VISIBLE);
                    bottomHolder.tvRefundStatus.setText(R.string.order_refund_waiting);
                    bottomHolder.tvRefundTips.setText(context.getString(R.string.order_refund_tips) + ":" + item.getRefund_memo());
                    bottomHolder.tvRefundTips.setVisibility(View.VISIBLE);
                    break;

                // btnTwo carries cancel and reports button 2, and btnThree carries the complaint
                // label and reports button 3.
                case 5:
                    bottomHolder.btnOne.setVisibility(View.INVISIBLE);
                    bottomHolder.btnTwo.setVisibility(View.VISIBLE);
                    bottomHolder.btnThree.setVisibility(View.VISIBLE);
                    bottomHolder.btnTwo.setText(R.string.system_cancel);
                    bottomHolder.btnThree.setText(R.string.order_refund_complain);

                    bottomHolder.rlOperate.setVisibility(View.VISIBLE);
                    bottomHolder.tvRefundStatus.setText(R.string.order_refund_refuse);
                    bottomHolder.tvRefundTips.setVisibility(View.GONE);
                    break;

                // All three buttons become INVISIBLE rather than GONE, so they keep their space
                // inside rlOperate while only the status text shows.
                case 10:
                    bottomHolder.btnOne.setVisibility(View.INVISIBLE);
                    bottomHolder.btnTwo.setVisibility(View.INVISIBLE);
                    bottomHolder.btnThree.setVisibility(View.INVISIBLE);

                    bottomHolder.rlOperate.setVisibility(View.VISIBLE);
                    bottomHolder.tvRefundStatus.setText(R.string.order_refund_agree);
                    bottomHolder.tvRefundTips.setVisibility(View.GONE);
                    break;


            }

        } else if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            // The load state is true only when the item's type is 2. Any other type that reaches
            // the footer passes false.
            footerHolder.footerLoading.onLoad(2 == list.get(position).getType());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types come straight from the data, so any unexpected value still renders, as a footer.
        return list.get(position).getType();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_property)
        TextView tvProperty;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole goods row is clickable and reports through the one-argument callback.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition reads the position when the tap happens, so it stays right
                    // after rows move, unlike a position captured at bind time.
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }
    }

    class ShopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ShopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class BottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.rl_operate)
        RelativeLayout rlOperate;
        @BindView(R.id.btn_one)
        Button btnOne;
        @BindView(R.id.btn_two)
        Button btnTwo;
        @BindView(R.id.btn_three)
        Button btnThree;

        @BindView(R.id.tv_refund_tips)
        TextView tvRefundTips;

        @BindView(R.id.tv_refund_status)
        TextView tvRefundStatus;
        @BindView(R.id.tv_refund_price)
        TextView tvRefundPrice;

        BottomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * ButterKnife attaches this through the binding class. The button id becomes 1, 2 or 3 for
         * the two-argument callback, and the caller must read that number together with the item's
         * refund status, because each status gives the buttons different labels.
         */
        @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_one:
                    listener.onItemClick(getLayoutPosition(), 1);
                    break;
                case R.id.btn_two:
                    listener.onItemClick(getLayoutPosition(), 2);
                    break;
                case R.id.btn_three:
                    listener.onItemClick(getLayoutPosition(), 3);
                    break;
            }
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footer)
        FooterLoading footerLoading;

        FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One overload reports a tap on a goods row. The other reports which bottom-bar button,
     * numbered 1 to 3, was tapped on the given row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemClick(int position, int button);
    }
}
