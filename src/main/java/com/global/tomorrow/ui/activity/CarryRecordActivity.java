/*
 * Lists withdrawal records page by page in a load-more RecyclerView with pull-to-refresh. Every
 * request asks CarryPresenter for the same record type with empty date bounds and status -1,
 * changing only the page; show() then either rebuilds the list or appends to it. Two flags,
 * isRefresh and isLoading, record which kind of request is in flight, so loading() and show() can
 * tell a first load, a refresh and a load-more apart. setRefreshLoading clears both flags and
 * stops the spinners when a request ends. Once data arrives, a shared footer item stays last and
 * shows either a loading row or a no-more row.
 */
package com.global.tomorrow.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.CarryBase;
import com.global.tomorrow.presenter.CarryPresenter;
import com.global.tomorrow.ui.contract.CarryContract;
import com.global.tomorrow.utils.DateFormatUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.FooterLoading;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: "type" 1 分销, 2 店铺; "balance" 为余额文字. 全部日期与状态 (status -1), 分页
 */
public class CarryRecordActivity extends BaseActivity implements CarryContract.View,
        SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

    private SwipeRefreshLayout refreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private LoadingView loadingView;

    private Context context;
    private CarryPresenter presenter;
    private RecyclerView.Adapter adapter;
    private int type;
    /**
     * page is 1-based and is advanced before each load-more request; pageSize stays 10.
     */
    private int page = 1, pageSize = 10;
    private boolean isRefresh = false, isLoading = false;
    private List<CarryBase.Bean> list = new ArrayList<>();
    //脚布局, type 1 加载更多, 2 没有更多
    private CarryBase.Bean footerItem = new CarryBase.Bean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_record);
        presenter = new CarryPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        // A missing "type" extra defaults to 2.
        type = getIntent().getIntExtra("type", 2);
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_carry_record);
        TextView tvBalance = findViewById(R.id.tv_balance);
        tvBalance.setVisibility(View.VISIBLE);
        // The balance row is made visible here and filled with the "balance" extra as given.
        tvBalance.setText(getString(R.string.my_account_balance, getIntent().getStringExtra("balance")));
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        loadingView = findViewById(R.id.loading_view);
        footerItem.setType(1);
        final String[] statusArray = getResources().getStringArray(R.array.carry_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // View type 0 inflates a record row; any other type inflates the footer layout,
                // which onBindViewHolder casts to FooterLoading.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(viewType == 0
                        ? R.layout.item_seller_record : R.layout.item_footer_loading, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CarryBase.Bean item = list.get(position);
                View view = holder.itemView;
                // A non-zero type marks the footer: type 2 tells it there is nothing more, type 1
                // that more can load.
                if (item.getType() != 0) {
                    ((FooterLoading) view).onLoad(item.getType() == 2);
                    return;
                }
                ((TextView) view.findViewById(R.id.tv_title)).setText(statusArray[item.getStatus()]);
                ((TextView) view.findViewById(R.id.tv_amount)).setText(Utils.getCurrencySymbol(context, item.getCurrency()) + item.getAmount());
                ((TextView) view.findViewById(R.id.tv_date)).setText(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm", item.getCreate_date()));
            }

            @Override
            public int getItemViewType(int position) {
                return list.get(position).getType() == 0 ? 0 : 1;
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // First load: page 1 with isRefresh and isLoading both false, so loading() shows the
        // full-screen loading view.
        presenter.start(type, "", "", page, pageSize, -1);
    }

    @Override
    public void onRefresh() {
        // Marking a refresh before the request keeps loading() from covering the list. It also
        // clears isLoading, so show() replaces the list instead of appending.
        setRefreshLoading(true, false);
        page = 1;
        presenter.start(type, "", "", page, pageSize, -1);
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request so the next page is fetched; isLoading then makes
        // show() append.
        ++page;
        setRefreshLoading(false, true);
        presenter.start(type, "", "", page, pageSize, -1);
    }

    /**
     * 首次加载/刷新时替换列表, 加载更多时追加在脚布局之前
     */
    @Override
    public void show(CarryBase base) {
        if (!isLoading) {
            // Zero total pages shows the empty state. The footer is still added and becomes type 2
            // below, because page 1 is not below 0.
            if (base.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_carry);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        recyclerView.setPage(page, base.getTotalPage());
        // Example: page 1 of 3 keeps type 1, so scrolling loads more; page 3 of 3 sets type 2.
        footerItem.setType(page < base.getTotalPage() ? 1 : 2);
        // Inserting at size - 1 places the new page before the footer, keeping it last.
        list.addAll(list.size() - 1, base.getData());
        adapter.notifyDataSetChanged();
        setRefreshLoading(false, false);
    }

    @Override
    public void loading() {
        if (!isRefresh && !isLoading) {
            loadingView.loading();
        }
    }

    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        // Both failure paths show the error view and end any refresh or load-more.
        loadingView.loadError();
        setRefreshLoading(false, false);
    }

    @Override
    public void error(String msg) {
        loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false, false);
    }

    @Override
    public void showFailed(String msg) {
        error(msg);
    }

    /**
     * Records which kind of request is pending; the load-more and swipe spinners are stopped only
     * when both flags are false.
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
