/*
 * Shows the user's followed goods and followed shops as two swipeable tabbed pages. onCreate
 * inflates the layout, binds the toolbar, tab strip and pager, then creates a ShopFollowPresenter
 * and hands it this activity as its view. initView builds the two page fragments, puts them behind
 * a FollowPagerAdapter and links the tab strip to the pager, so switching a tab and swiping a page
 * move together.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.presenter.ShopFollowPresenter;
import com.global.tomorrow.ui.adapter.FollowPagerAdapter;
import com.global.tomorrow.ui.adapter.ShopFollowAdapter;
import com.global.tomorrow.ui.contract.ShopFollowContract;
import com.global.tomorrow.ui.fragment.FollowGoodsFragment;
import com.global.tomorrow.ui.fragment.FollowShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view through ShopFollowContract.View, and also as the listener for
 * item clicks and swipe refresh.
 */
public class ShopFollowActivity extends BaseActivity implements ShopFollowAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, ShopFollowContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager pager;

    private ProgressDialog dialog;
    private ShopFollowAdapter adapter;
    private Context context;
    private Activity activity;
    private ArrayList<Fragment> flist;
    private List<SellerBase> list = new ArrayList<>();
    private ShopFollowPresenter presenter;
    private boolean isRefresh = false;

    private final int GO_FOLLOWGOODS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_follow);
        // Binding happens before the presenter is set up, so the toolbar, tab and pager fields are
        // filled before anything that reads them can run.
        ButterKnife.bind(this);

        presenter = new ShopFollowPresenter();
        // The presenter is given this activity as its view; onCreate itself never calls initView.
        presenter.init(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initView() {
        // The application context is kept here, not the activity, so holding it does not hold this
        // screen.
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, R.string.title_shops_follow);

        // Titles follow the same order as flist below: index 0 is the goods page and index 1 the
        // shops page, so the two must stay in step.
        String[] tabs = {getResources().getString(R.string.title_goods_follow),getResources().getString(R.string.title_shops_follow)};
        flist = new ArrayList<>();
        flist.add(FollowGoodsFragment.newInstance());
        flist.add(FollowShopFragment.newInstance());
        FollowPagerAdapter pagerAdapter = new FollowPagerAdapter(getSupportFragmentManager(),tabs,flist);
        pager.setAdapter(pagerAdapter);
        // Page 0 is the goods page, so the screen opens on followed goods.
        pager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to run after
        // setAdapter.
        tab.setupWithViewPager(pager);

    }

    @Override
    public void loading() {

    }

    @Override
    public void show(List<SellerBase> list) {
    }

    @Override
    public void showFailed(String e) {
    }

    @Override
    public void error(String message) {

    }

    @Override
    public void networkError() {
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void setRefreshLoading(boolean loading) {

    }
}
