/*
 * Lists the goods of one distributor page by page, with pull-to-refresh and load-more, and opens a
 * goods detail screen when an item is tapped. onCreate binds the views and hands the activity to
 * the presenter. initView reads the intent extras, wires the adapter to the shared list and sends
 * the request for page 1. The presenter answers through show, loading and the three failure
 * callbacks, and the page, isLoading and isRefresh fields decide whether a response replaces the
 * list or is appended to it. Once data has arrived, the list always ends with footerItem, whose
 * type tells the adapter whether more pages remain.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.DistributeGoods;
import com.global.tomorrow.presenter.DistributeGoodsPresenter;
import com.global.tomorrow.ui.adapter.DistributeGoodsAdapter;
import com.global.tomorrow.ui.contract.DistributeGoodsContract;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

public class DistributeGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerView.OnLoadMoreListener, DistributeGoodsAdapter.OnItemClickListener,
        DistributeGoodsContract.View {

    private Activity activity;
    private Context context;
    private DistributeGoodsPresenter presenter;
    /**
     * The same list instance is passed to the adapter, so each change made here is followed by
     * notifyDataSetChanged.
     */
    private List<DistributeGoods.Bean> list = new ArrayList<>();
    private DistributeGoodsAdapter adapter;
    Toolbar toolbar;
    TextView tvCount;
    TextView count1;
    LoadMoreRecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    LoadingView loadingView;
    ImageView head;
    TextView username;
    TextView currency;
    TextView total;
    RelativeLayout rlhead;
    LinearLayout llbody;
    /**
     * Footer row kept as the last element of the list: type 1 while more pages remain, 2 after the
     * last page.
     */
    private DistributeGoods.Bean footerItem = new DistributeGoods.Bean();
    /**
     * Distributor id from the intent; it is sent with every request and passed on to the detail
     * and search screens.
     */
    private String id;
    /**
     * Chat identity from the intent; when it is non-empty, the options menu with the message
     * action is used.
     */
    private String identify;
    private String totalCount;
    /**
     * Pages are numbered from 1. page is bumped before a load-more request is sent, taken back if
     * that request fails, and reset to 1 on refresh.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isLoading = false; // true 加载更多
    private boolean isRefresh = false; // true 刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_goods);
        ButterKnife.bind(this);
        presenter = new DistributeGoodsPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = this;
        // Type "1" shows the full header with avatar and commission. Any other value hides the
        // header and body, shows the count line instead and takes the toolbar title from the title
        // extra.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            setToolbar(toolbar, R.string.toolbar_item_distribution);
        } else {
            setToolbar(toolbar, getIntent().getStringExtra("title"));
            rlhead.setVisibility(View.GONE);
            llbody.setVisibility(View.GONE);
            count1.setVisibility(View.VISIBLE);
        }

        username.setText(getIntent().getStringExtra("title"));
        currency.setText(getResources().getString(R.string.total_commission) + "(" + getIntent().getStringExtra("currency") + ")");
        // A missing total extra defaults to 0.0 and is shown as "0.0".
        total.setText(getIntent().getDoubleExtra("total", 0.00d) + "");
        GlideUtil.load(context, activity, Utils.getImagePath(getIntent().getStringExtra("head")), head);
        id = getIntent().getStringExtra("distributorId");
        identify = getIntent().getStringExtra("identify");
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        footerItem.setType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DistributeGoodsAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The first request goes out with page 1 while isLoading and isRefresh are still false, so
        // loading() shows the full-screen loader and show() replaces the list.
        presenter.start(id, page, pageSize);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView == null) {
                    return;
                }
                // The scroll is queued on the view's message queue and only runs when the list has
                // rows.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null && list.size() > 0) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getId());
        bundle.putString("distributorId", id);
        StartActivityUtil.start(activity, GoodsDetailActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        setRefreshLoading(true, false);
        // Resetting page to 1 with isLoading false makes show() clear the list and refill it
        // instead of appending.
        page = 1;
        presenter.start(id, page, pageSize);
        adapter.notifyDataSetChanged();

        setRefreshLoading(false, false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and each failure callback subtracts it again
        // while isLoading is set; for example, a failed page 2 goes back to 1.
        page += 1;
        setRefreshLoading(false, true);
        presenter.start(id, page, pageSize);
    }

    // show data
    @Override
    public void show(DistributeGoods bean) {
        totalCount = bean.getTotalCount() + "";
        tvCount.setText(bean.getTotalCount() + "");
        count1.setText(context.getString(R.string.cart_count_goods, bean.getTotalCount()));
        // Only a first load or a refresh replaces content: the list is reset to just the footer,
        // and the new rows are then inserted in front of it.
        if (!isLoading) {
            if (bean.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_goods);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        recyclerView.setPage(page, bean.getTotalPage());
        // With page 2 of 3 the footer stays type 1; at page 3 of 3, or at page 1 with zero pages,
        // it becomes 2.
        footerItem.setType(page < bean.getTotalPage() ? 1 : 2);
        // Inserting at size - 1 keeps the footer last; for example, [footer] plus 10 rows gives
        // rows 0 to 9 and the footer at index 10.
        list.addAll(list.size() - 1, bean.getData());
        adapter.notifyDataSetChanged();
        setRefreshLoading(false, false);
    }

    @Override
    public void loading() {
        // Refresh and load-more have their own indicators, so the full-screen loader is shown only
        // for other loads.
        if (!isRefresh && !isLoading) {
            loadingView.loading();
        }
    }

    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        // A failed load-more rolls back the page it advanced, while a failed first load or refresh
        // shows the error state instead.
        if (isLoading) page -= 1; else loadingView.loadError();
        setRefreshLoading(false, false);
    }

    @Override
    public void error(String result) {
        ToastUtil.showShortToast(context, result);
        if (isLoading) page -= 1; else loadingView.loadError();
        setRefreshLoading(false, false);
    }

    @Override
    public void showFailed(String result) {
        ToastUtil.showShortToast(context, result);
        if (isLoading) page -= 1; else loadingView.loadError();
        setRefreshLoading(false, false);
    }

    /**
     * Records which kind of request is running; passing false for both ends it and hides both the
     * load-more indicator and the refresh spinner.
     */
    private void setRefreshLoading(boolean isRefresh, boolean isLoadingMore) {
        this.isLoading = isLoadingMore;
        this.isRefresh = isRefresh;
        if (!isRefresh && !isLoadingMore) {
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }

    // menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A non-empty chat identity selects the menu with the message action; otherwise the search
        // menu is used.
        getMenuInflater().inflate(!TextUtils.isEmpty(identify) ? R.menu.menu_dis_action : R.menu.menu_search_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                startActivity(new Intent(activity, SearchDistributeGoodsActivity.class).putExtra("distributorId", id));
                break;
            case R.id.menu_msg:
                // Opens a one-to-one conversation with the distributor's chat identity.
                ChatActivity.navToChat(DistributeGoodsActivity.this, identify, TIMConversationType.C2C);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
