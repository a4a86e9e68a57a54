/*
 * Lists delivery addresses, each row showing name, contact number, country code plus address, and
 * a default marker. Taps go to one listener with a type code: tapping the row itself selects it,
 * and the edit and delete buttons report their own codes.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.Address;

import java.util.List;

/**
 * 描述：收货地址列表
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    /**
     * The caller's list is held directly, so positions reported to the listener index straight
     * into it.
     */
    private List<Address.Bean> list;
    private Context context;
    private OnItemClickListener listener;

    public AddressAdapter(Context context, List<Address.Bean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Address.Bean bean = list.get(position);
        holder.tvName.setText(bean.getUserName());
        holder.tvPhone.setText(bean.getContactNo());
        holder.tvAddress.setText(bean.getCountryCode() + " " + bean.getAddress());
        // The marker shows only when isDefault equals "1"; any other value, null included, hides
        // it. INVISIBLE keeps its space, so all rows line up.
        holder.tvDefault.setVisibility("1".equals(bean.getIsDefault()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        //type: 0 选择, 1 编辑, 2 删除
        void onItemClick(int position, int type);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvDefault;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDefault = itemView.findViewById(R.id.tv_default);
            // The row, edit and delete views share one handler and are told apart by view id.
            itemView.setOnClickListener(this);
            itemView.findViewById(R.id.tv_edit).setOnClickListener(this);
            itemView.findViewById(R.id.tv_delete).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // For example, a tap on tv_delete reports (position, 2), and a tap anywhere else on
            // the row reports 0. No null check is made, so a listener must be set before the first
            // tap.
            listener.onItemClick(getLayoutPosition(), view.getId() == R.id.tv_edit ? 1 : view.getId() == R.id.tv_delete ? 2 : 0);
        }
    }
}
