/*
 * Lists goods, each with picture, name, price and place of delivery, in one list together with
 * footer entries. Each item's type is its view type. GoodsItem.TYPE_SHOW inflates a clickable
 * goods row. Any other type inflates the footer, which shows its fully loaded look when the type
 * is GoodsItem.TYPE_FOOTER_FULL and its loading look otherwise. Taps pass the layout position to
 * an optional listener.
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
import com.global.tomorrow.model.entity.GoodsItem;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.FooterLoading;

import java.util.List;

/**
 * 描述：商品列表，type 0 为商品，1/2 为页脚（加载中/已全部加载）
 */
public class GoodsManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<GoodsItem> list;
    private OnItemClickListener listener;

    public GoodsManagerAdapter(Context context, Activity activity, List<GoodsItem> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The data decides each row's kind, so a caller turns the footer on or changes its state
        // by editing the footer item's type and notifying.
        return list.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Everything that is not TYPE_SHOW becomes a footer, including types the footer was not
        // written for.
        if (viewType != GoodsItem.TYPE_SHOW) {
            // An empty anonymous subclass of the abstract ViewHolder is enough, because bind only
            // casts the item view to FooterLoading.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer_loading, parent, false)) {
            };
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsItem item = list.get(position);
        // Holders that are not goods rows are footers, and the early return stops them from
        // reaching the goods fields below.
        if (!(holder instanceof ViewHolder)) {
            ((FooterLoading) holder.itemView).onLoad(item.getType() == GoodsItem.TYPE_FOOTER_FULL);
            return;
        }
        ViewHolder h = (ViewHolder) holder;
        h.tvName.setText(item.getName());
        // The price text is the DBManager symbol joined to the price. For example, symbol S and
        // price 5 give "S5".
        h.tvPrice.setText(DBManager.getCurrencySymbol(item.getCurrency()) + item.getPrice());
        // The place of delivery is passed as the format argument of the goods_detail_place string
        // resource.
        h.tvPlace.setText(context.getString(R.string.goods_detail_place, item.getPlaceOfDelivery()));
        GlideUtil.load(activity, Utils.getImagePath(item.getShowPicture()), h.ivGoods);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivGoods;
        TextView tvName;
        TextView tvPrice;
        TextView tvPlace;

        ViewHolder(View view) {
            super(view);
            ivGoods = view.findViewById(R.id.iv_goods);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvPlace = view.findViewById(R.id.tv_place);
            // Only goods rows are clickable, because footers never get this holder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position counts footer items too, so the caller can use it with list.get
                // directly.
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
