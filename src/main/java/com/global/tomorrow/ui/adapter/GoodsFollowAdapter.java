/*
 * Lists followed goods, each with picture, name and price, and each row offers an open action and
 * an unfollow action. One click handler in the holder serves both the row and its delete view. It
 * sends onDelete for the delete view and onItemClick otherwise, both with the layout position. The
 * listener has no null check, so it must be set before any tap.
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

import java.util.List;

/**
 * 描述：关注的商品列表，点击打开商品，取消关注
 */
public class GoodsFollowAdapter extends RecyclerView.Adapter<GoodsFollowAdapter.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<GoodsItem> list;
    private OnItemClickListener listener;

    public GoodsFollowAdapter(Context context, Activity activity, List<GoodsItem> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsItem item = list.get(position);
        // The stored picture value is resolved by Utils.getImagePath and loaded with the activity.
        GlideUtil.load(activity, Utils.getImagePath(item.getShowPicture()), holder.ivGoods);
        holder.tvName.setText(item.getName());
        // The symbol comes from DBManager by currency, with no Context needed, and is joined to
        // the price. For example, symbol S and price 99 give "S99".
        holder.tvPrice.setText(String.format("%s%s", DBManager.getCurrencySymbol(item.getCurrency()), item.getPrice()));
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
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ivGoods = view.findViewById(R.id.iv_goods);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvDelete = view.findViewById(R.id.tv_delete);
            view.setOnClickListener(this);
            // The delete view takes its own clicks, so tapping it does not also trigger the row's
            // click.
            tvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The identity check on the clicked view separates unfollow from opening the goods.
            if (v == tvDelete) {
                listener.onDelete(getLayoutPosition());
            } else {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDelete(int position);
    }
}
