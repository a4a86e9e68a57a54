/*
 * Shows a shop's logo and name and lists its goods page by page. The user can follow the shop,
 * open its profile or pick a sort order. initView reads the seller id and wires the views, then
 * every load goes through presenter.start with sellerId, page, pageSize and sort. show, loading,
 * error and showFailed handle what comes back. The isRefresh and isLoading flags, set only through
 * setRefreshLoading, decide whether a result replaces the list or is appended, and whether the
 * full-screen loading view appears. After a fresh load the list ends with one footer item that
 * tells whether more pages remain.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.GoodsItem;
import com.global.tomorrow.model.entity.ShopDetail;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.ShopDetailPresenter;
import com.global.tomorrow.ui.adapter.GoodsManagerAdapter;
import com.global.tomorrow.ui.contract.ShopDetailContract;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.BottomDialog;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 店铺详情：店铺信息、关注店铺、店铺资料，分页排序的店铺商品
 */
public class ShopDetailActivity extends BaseActivity implements ShopDetailContract.View, GoodsManagerAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    private Context context;
    private Activity activity;
    private ShopDetailPresenter presenter;
    private GoodsManagerAdapter adapter;
    /**
     * The adapter is given this same list, so it is changed in place and then notifyDataSetChanged
     * is called.
     */
    private List<GoodsItem> list = new ArrayList<>();
    /**
     * One footer instance is reused for every page and kept as the last element; only its type
     * changes.
     */
    private GoodsItem footerItem = new GoodsItem();
    private String sellerId;
    private String[] goodsSort;
    /**
     * Sort code is 1-based: the dialog position plus one, so the first entry of goods_sort is sort
     * 1.
     */
    private int sort = 1;
    /**
     * Page is 1-based. Refresh and a sort change reset it to 1; load-more increments it before
     * requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isRefresh = false;
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        presenter = new ShopDetailPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        // The application context is used for toasts, requests and images; the activity itself is
        // kept separately for navigation and Glide.
        context = TomorrowApplication.getContext();
        activity = this;
        sellerId = getIntent().getStringExtra("sellerId");
        setToolbar(toolbar, R.string.title_shop_detail);
        goodsSort = getResources().getStringArray(R.array.goods_sort);
        // The label starts on the first sort entry, which matches the initial sort = 1.
        tvSort.setText(goodsSort[0]);
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        refreshLayout.setOnRefreshListener(this);
        // The footer starts as "load more" until show learns the total page count.
        footerItem.setType(GoodsItem.TYPE_FOOTER_LOAD);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsManagerAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        presenter.start(sellerId, page, pageSize, sort);
    }

    @Override
    public void onRefresh() {
        // Setting isRefresh before the request keeps loading() from covering the list with the
        // full-screen loader.
        setRefreshLoading(true, false);
        page = 1;
        presenter.start(sellerId, page, pageSize, sort);
    }

    @Override
    public void onLoadMore() {
        page++;
        // isLoading true makes show() append this page instead of clearing the list.
        setRefreshLoading(false, true);
        presenter.start(sellerId, page, pageSize, sort);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getId());
        StartActivityUtil.start(activity, GoodsDetailActivity.class, bundle);
    }

    @OnClick({R.id.tv_follow, R.id.tv_profile, R.id.tv_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow: // 关注店铺
                Map<String, String> map = new HashMap<>();
                map.put("token", PrefUtil.getToken(context));
                // The follow request sends type "1" with the token and this seller id; on success
                // only the label changes, and no follow state is stored here.
                map.put("type", "1");
                map.put("userSellerId", sellerId);
                OkHttp.post(context, ApiUtil.SHOP_COLLECTION, map, new OkCallback() {
                    @Override
                    public void onResponse(String result) {
                        tvFollow.setText(R.string.goods_detail_followed);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showShortToast(context, msg);
                    }
                });
                break;
            case R.id.tv_profile:
                Bundle bundle = new Bundle();
                bundle.putString("id", sellerId);
                StartActivityUtil.start(activity, ShopProfileActivity.class, bundle);
                break;
            case R.id.tv_sort:
                new BottomDialog.Builder(this)
                        .setArray(goodsSort)
                        .setName(tvSort.getText().toString())
                        .setOnItemClickListener(new BottomDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogInterface dialog, int position) {
                                dialog.dismiss();
                                // For example, picking position 2 gives sort 3. The page goes back
                                // to 1 and the flags are left unchanged, so when idle the result
                                // replaces the list.
                                sort = position + 1;
                                page = 1;
                                tvSort.setText(goodsSort[position]);
                                presenter.start(sellerId, page, pageSize, sort);
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }

    @Override
    public void show(ShopDetail shopDetail) {
        // The shop header is redrawn from every page's response, not only from the first.
        ShopDetail.DataBean shop = shopDetail.getData();
        GlideUtil.load(context, activity, Utils.getImagePath(shop.getShopLogo()), ivLogo);
        tvName.setText(shop.getShopName());
        // Only a fresh load (first load, refresh or sort change) resets the list to just the
        // footer; load-more keeps the rows already shown.
        if (!isLoading) {
            if (shopDetail.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_goods);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        recyclerView.setPage(page, shopDetail.getTotalPage());
        // For example, on page 2 of 3 the footer stays "load more"; on page 3 of 3, or when the
        // total is 0, it switches to "full".
        footerItem.setType(page < shopDetail.getTotalPage() ? GoodsItem.TYPE_FOOTER_LOAD : GoodsItem.TYPE_FOOTER_FULL);
        // Inserting at size - 1 places the new goods just before the footer. With a list of only
        // [footer], they go in at index 0.
        list.addAll(list.size() - 1, shop.getProductList());
        adapter.notifyDataSetChanged();
        // Clearing both flags also stops the pull spinner and the recycler's load-more state.
        setRefreshLoading(false, false);
    }

    @Override
    public void loading() {
        // The full-screen loader appears only for a first load or a sort change, not during a
        // pull-to-refresh or load-more.
        if (!isRefresh && !isLoading) {
            loadingView.loading();
        }
    }

    @Override
    public void networkError() {
        error(context.getString(R.string.toast_network_error));
    }

    @Override
    public void error(String msg) {
        ToastUtil.showShortToast(context, msg);
        // The loading view shows its error state even when an earlier page is already on screen.
        loadingView.loadError();
        setRefreshLoading(false, false);
    }

    @Override
    public void showFailed(String msg) {
        error(msg);
    }

    /**
     * Records both flags. Only when both are false does it stop the spinners; passing true leaves
     * them running until the next call.
     */
    private void setRefreshLoading(boolean isRefresh, boolean isLoading) {
        this.isRefresh = isRefresh;
        this.isLoading = isLoading;
        if (!isRefresh && !isLoading) {
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }
}
