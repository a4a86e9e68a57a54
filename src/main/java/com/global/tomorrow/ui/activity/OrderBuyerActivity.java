package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.adapter.TabPagerAdapter;

/**
 * 我的订单：全部、待付款、待发货、待收货、待评价五页；"type" 0-4 选开始的一页
 */
public class OrderBuyerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_buyer);
        ButterKnife.bind(this);
        setToolbar(toolbar, R.string.title_order_buyer);
        // tag 0: 第 0-4 页依次为状态 0(全部)-4
        String[] titles = {getString(R.string.my_all), getString(R.string.my_payment), getString(R.string.my_send),
                getString(R.string.my_delivery), getString(R.string.my_rate)};
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, TabPagerAdapter.SOURCE_ORDER_BUYER));
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
        tabLayout.setupWithViewPager(viewPager);
    }
}
