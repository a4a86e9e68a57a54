/*
 * Lists goods for rating, each row with a picture, name, star bar and text box, and writes user
 * edits straight into that row's RateItem so the list itself holds the results. Each view holder
 * keeps a reference to the item it is bound to. Its RatingBar and TextWatcher listeners are
 * attached once, when the holder is made, and write only into that referenced item. Binding
 * detaches the reference before filling the widgets and reattaches it afterwards, because
 * setRating and setText fire those same listeners.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.RateItem;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * 描述：评价列表，每件商品的星级和评语直接写回 RateItem
 */
public class RateAdapter extends RecyclerView.Adapter<RateAdapter.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<RateItem> list;

    public RateAdapter(Context context, Activity activity, List<RateItem> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RateItem item = list.get(position);
        // 先解除当前行，再填值，避免复用的行把值写到别的商品上
        holder.item = null;
        GlideUtil.load(activity, Utils.getImagePath(item.getPictureId()), holder.ivGoods);
        holder.tvName.setText(item.getProductName());
        // setRating and setText can call the listeners synchronously. With holder.item null at
        // this point, they store nothing, so loading this item's values leaves the item the
        // recycled row showed before untouched.
        holder.ratingBar.setRating(item.getProductScore());
        holder.etContent.setText(item.getContent());
        // The item is attached only after every widget shows its values; from here on, each user
        // edit goes to this item.
        holder.item = item;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvName;
        RatingBar ratingBar;
        EditText etContent;
        RateItem item;

        ViewHolder(View view) {
            super(view);
            ivGoods = view.findViewById(R.id.iv_goods);
            tvName = view.findViewById(R.id.tv_name);
            ratingBar = view.findViewById(R.id.rating_bar);
            etContent = view.findViewById(R.id.et_content);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                    if (item != null) {
                        // fromUser is not checked, so any rating change while item is set is
                        // stored; binding depends on item being null while it calls setRating.
                        item.setProductScore(rating);
                    }
                }
            });
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        // The whole text is stored on every edit, so the item always holds the
                        // box's current content, an empty string included.
                        item.setContent(s.toString());
                    }
                }
            });
        }
    }
}
