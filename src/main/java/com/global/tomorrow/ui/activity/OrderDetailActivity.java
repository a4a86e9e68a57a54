package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.OrderBase;
import com.global.tomorrow.ui.adapter.OrderBuyerAdapter;
import com.global.tomorrow.utils.ArithUtil;
import com.global.tomorrow.utils.Utils;

/**
 * 订单详情：只显示列表传来的订单（"parcelable"）；"source" 为 1 时是卖家自己的订单，不再显示店铺
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setToolbar(toolbar, R.string.title_order_detail);

        OrderBase.Data data = getIntent().getParcelableExtra("parcelable");
        String symbol = Utils.getCurrencySymbol(TomorrowApplication.getContext(), data.getCurrency());
        tvReceiver.setText(getString(R.string.order_receiver, data.getReceiptUserName(), data.getReceiptContactNo()));
        tvAddress.setText(data.getReceiptAddress());
        tvShop.setText(getString(R.string.order_shop, data.getShopName()));
        tvShop.setVisibility(getIntent().getIntExtra("source", 0) == 1 ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new OrderBuyerAdapter(this, this, data.getDetailList()));
        tvPostage.setText(getString(R.string.goods_detail_postage, symbol + data.getPostage()));
        tvSum.setText(getString(R.string.order_sum, symbol + ArithUtil.add(data.getPurchaseAmountSum(), data.getPostage())));
        tvOrderNo.setText(getString(R.string.order_no, data.getOrderNo()));
        tvStatus.setText(OrderBuyerAdapter.getStatusName(this, data.getDealPaymentStatusId()));
    }
}
