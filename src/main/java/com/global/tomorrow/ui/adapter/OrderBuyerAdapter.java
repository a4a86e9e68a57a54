/*
 * Renders a buyer's orders as one flat list in which each OrderItem's type chooses the row: 3 is a
 * shop header with status name, 4 a goods line, 5 a total row with up to three action buttons, and
 * anything else a loading footer. getItemViewType hands the type to onCreateViewHolder, and
 * onBindViewHolder then dispatches on the holder class. Goods rows report plain taps and total
 * rows report which button was pressed, both through one OnItemClickListener. The total row's
 * buttons come from a per-status table of string resources in which 0 means no button, and
 * OrderSellerAdapter reuses this binding before overwriting those buttons.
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
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.OrderItem;
import com.global.tomorrow.utils.ArithUtil;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.FooterLoading;

import java.util.List;

/**
 * 描述：买家订单列表；行类型 3 店铺, 4 商品, 5 合计与按钮, 其余为页脚。
 * 按钮随 dealPaymentStatusId 变化（1 取消/付款或联系卖家, 2 退款, 3 退款/物流/确认收货, 4 退款/删除/评价, 其余 删除）
 */
public class OrderBuyerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private OnItemClickListener listener;
    private List<OrderItem> list;

    public OrderBuyerAdapter(Context context, Activity activity, List<OrderItem> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Unknown view types, including 1 and 2, fall to the default footer, an anonymous holder
        // with no fields of its own.
        switch (viewType) {
            case 3:
                return new ShopHolder(inflater.inflate(R.layout.item_order_shop, parent, false));
            case 4:
                return new ViewHolder(inflater.inflate(R.layout.item_order_goods, parent, false));
            case 5:
                return new BottomHolder(inflater.inflate(R.layout.item_order_bottom, parent, false));
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_footer_loading, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read for every row kind. In the footer branch FooterLoading is found by id
        // R.id.footer inside the row, and onLoad gets true only when the item's type is 2.
        OrderItem item = list.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            GlideUtil.load(activity, Utils.getImagePath(item.getShowPicture()), h.ivGoods);
            h.tvName.setText(item.getProductName());
            // The unit price is the currency symbol joined directly to the property price, with no
            // separator.
            h.tvPrice.setText(Utils.getCurrencySymbol(context, item.getCurrency()) + item.getProductPropertyPrice());
            h.tvCount.setText("×" + item.getPurchaseCount());
            // Joins property values with commas and no spaces, so values Red and XL give "Red,XL";
            // an empty list leaves the text empty.
            StringBuilder property = new StringBuilder();
            for (int i = 0; i < item.getPropertyDetailList().size(); i++) {
                property.append(i == 0 ? "" : ",").append(item.getPropertyDetailList().get(i).getPropertyValue());
            }
            h.tvProperty.setText(property.toString());
        } else if (holder instanceof ShopHolder) {
            ShopHolder h = (ShopHolder) holder;
            h.tvName.setText(item.getShopName());
            h.tvStatus.setText(getStatusName(context, item.getDealPaymentStatusId()));
        } else if (holder instanceof BottomHolder) {
            BottomHolder h = (BottomHolder) holder;
            // Count and price come from the total row's own OrderItem, not from adding up the
            // goods rows above it.
            h.tvCount.setText(context.getString(R.string.cart_count_goods, item.getPurchaseCount()));
            String symbol = Utils.getCurrencySymbol(context, item.getCurrency());
            // Shows the ArithUtil.add result of purchase amount and postage, then the postage
            // label and postage amount in parentheses.
            h.tvPrice.setText(symbol + ArithUtil.add(item.getPurchaseAmountSum(), item.getPostage())
                    + "(" + context.getString(R.string.cart_have_postage) + symbol + item.getPostage() + ")");
            // The three slots map left to right to btnOne, btnTwo and btnThree, and a 0 entry
            // hides its slot. For example, status "1" with flag 1 gives {0, cancel, contact
            // seller}: button one is hidden, button two cancels and button three is the seller
            // text; any other flag makes button three pay.
            int[] buttons;
            // A switch on a String needs a non-null status; null would throw NullPointerException
            // here, while getStatusName maps null to entry 0.
            switch (item.getDealPaymentStatusId()) {
                case "1":
                    buttons = new int[]{0, R.string.order_cancel, item.getFlag() == 1 ? R.string.goods_detail_seller : R.string.order_pay};
                    break;
                case "2":
                    buttons = new int[]{0, 0, R.string.order_refund};
                    break;
                case "3":
                    buttons = new int[]{R.string.order_refund, R.string.order_logistics, R.string.order_receipt};
                    break;
                case "4":
                    buttons = new int[]{R.string.order_refund, R.string.order_delete, R.string.order_rate};
                    break;
                default:
                    buttons = new int[]{0, 0, R.string.order_delete};
                    break;
            }
            setButton(h.btnOne, buttons[0]);
            setButton(h.btnTwo, buttons[1]);
            setButton(h.btnThree, buttons[2]);
        } else {
            ((FooterLoading) holder.itemView.findViewById(R.id.footer)).onLoad(2 == item.getType());
        }
    }

    /**
     * 订单状态名称（R.array.order_status 按状态号取）
     */
    public static String getStatusName(Context context, String status) {
        // Only a single-digit status string picks an index. Null, empty or multi-digit values such
        // as "12" use entry 0, and a digit past the end of the array, such as "9" with six names,
        // yields an empty string.
        String[] names = context.getResources().getStringArray(R.array.order_status);
        int i = status == null || !status.matches("\\d") ? 0 : Integer.parseInt(status);
        return i < names.length ? names[i] : "";
    }

    private void setButton(Button button, int text) {
        // Visibility is set on every bind because holders are recycled, so a button hidden for one
        // order shows again for the next. INVISIBLE keeps the button's space in the layout, so the
        // other buttons do not shift.
        button.setVisibility(text == 0 ? View.INVISIBLE : View.VISIBLE);
        if (text != 0) {
            button.setText(text);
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvName, tvPrice, tvProperty, tvCount;

        ViewHolder(View view) {
            super(view);
            ivGoods = view.findViewById(R.id.iv_goods);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvProperty = view.findViewById(R.id.tv_property);
            tvCount = view.findViewById(R.id.tv_count);
            // Only goods rows get this row listener, and the position is read at tap time from the
            // current layout.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    class ShopHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvStatus;

        ShopHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }

    class BottomHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCount, tvPrice;
        Button btnOne, btnTwo, btnThree;

        BottomHolder(View view) {
            super(view);
            tvCount = view.findViewById(R.id.tv_count);
            tvPrice = view.findViewById(R.id.tv_price);
            btnOne = view.findViewById(R.id.btn_one);
            btnTwo = view.findViewById(R.id.btn_two);
            btnThree = view.findViewById(R.id.btn_three);
            btnOne.setOnClickListener(this);
            btnTwo.setOnClickListener(this);
            btnThree.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Buttons are numbered 1 to 3 left to right, matching the slots filled in
            // onBindViewHolder. Invisible buttons take no taps, so for status "2" only button 3
            // can arrive.
            listener.onItemClick(getLayoutPosition(), v == btnOne ? 1 : v == btnTwo ? 2 : 3);
        }
    }

    /**
     * onItemClick(position) 商品行; onItemClick(position, button) 合计行的按钮 1-3
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemClick(int position, int button);
    }
}
