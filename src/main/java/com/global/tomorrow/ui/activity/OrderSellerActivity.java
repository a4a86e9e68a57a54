package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.adapter.TabPagerAdapter;

/**
 * 店铺订单: 全部, 待付款, 待发货, 已发货, 已完成; "type" 0..4 为打开的页
 */
public class OrderSellerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_seller);
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_order_seller);
        String[] titles = {getString(R.string.my_all), getString(R.string.seller_order_pay), getString(R.string.seller_order_ship),
                getString(R.string.seller_order_shipped), getString(R.string.seller_order_finished)};
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, TabPagerAdapter.SOURCE_ORDER_SELLER));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }
}
