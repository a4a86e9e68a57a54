/*
 * Lists followed shops as rows with a logo and a name, and reports taps by position. The holder
 * sends taps on the row and on its delete view to one handler. That handler compares the clicked
 * view with the stored delete view and calls onDelete or onItemClick on the listener.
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
import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * 描述：关注的店铺列表，点击打开店铺，取消关注
 */
public class ShopFollowAdapter extends RecyclerView.Adapter<ShopFollowAdapter.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<SellerBase> list;
    private OnItemClickListener listener;

    public ShopFollowAdapter(Context context, Activity activity, List<SellerBase> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The logo goes through GlideUtil with the activity, while inflation above uses context;
        // the adapter keeps both for these two uses.
        GlideUtil.load(activity, Utils.getImagePath(list.get(position).getShopLogo()), holder.ivLogo);
        holder.tvName.setText(list.get(position).getShopName());
    }

    @Override
    public int getItemCount() {
        // One row per shop; the list is not copied, so rows follow changes made to it once the
        // adapter is notified.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivLogo;
        TextView tvName;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_logo);
            tvName = view.findViewById(R.id.tv_name);
            tvDelete = view.findViewById(R.id.tv_delete);
            view.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // An identity check works because tvDelete is the same instance this holder registered
            // in its constructor; a click from any other view is taken as a tap on the row.
            if (v == tvDelete) {
                listener.onDelete(getLayoutPosition());
            } else {
                listener.onItemClick(getLayoutPosition());
            }
        }
    }

    /**
     * onDelete fires for the delete view and onItemClick for the rest of the row; both receive the
     * layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDelete(int position);
    }
}
