/*
 * Lists a product's specifications as display-only text rows, each with its property pairs and
 * price. values joins a Property's detail list into one string, and the bind puts the currency
 * symbol set through setCurrencySymbol in front of the price.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.Property;
import com.global.tomorrow.model.entity.PropertyUnit;

import java.util.List;

/**
 * 描述：商品详情的规格列表：属性与价格
 */
public class PropertyDetailAdapter extends RecyclerView.Adapter<PropertyDetailAdapter.ViewHolder> {
    private Context context;
    private List<Property> list;
    /**
     * Empty by default, so prices bind without a symbol until setCurrencySymbol is called;
     * changing it does not rebind rows already shown.
     */
    private String currencySymbol = "";

    public PropertyDetailAdapter(Context context, List<Property> list) {
        this.context = context;
        this.list = list;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_property_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvProperty.setText(values(list.get(position).getDetailList()));
        holder.tvPrice.setText(currencySymbol + list.get(position).getPrice());
    }

    /**
     * 属性键值，如 "Color: Red, Size: XL"
     */
    static String values(List<PropertyUnit> units) {
        // A null or empty list gives an empty string. Unlike PropertyAdapter, pairs use ": "
        // inside and are separated by ", ".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; units != null && i < units.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(units.get(i).getPropertyKey()).append(": ").append(units.get(i).getPropertyValue());
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProperty;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            tvProperty = view.findViewById(R.id.tv_property);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
