package com.global.tomorrow.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.Distributor;
import com.global.tomorrow.presenter.DistributorTeamPresenter;
import com.global.tomorrow.ui.adapter.DistributeTeamAdapter;
import com.global.tomorrow.ui.contract.DistributorContract;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队: 用我的分销码加入的分销商, 下拉刷新, 上拉加载; 点击成员看其分销商品
 */
public class DistributeTeamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerView.OnLoadMoreListener, DistributeTeamAdapter.OnItemClickListener, DistributorContract.View {

    private SwipeRefreshLayout refreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private LoadingView loadingView;
    private Context context;
    private DistributorTeamPresenter presenter;
    private List<Distributor.Bean> list = new ArrayList<>();
    private Distributor.Bean footerItem = new Distributor.Bean();
    private DistributeTeamAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    private boolean isLoading = false; // true 加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_team);
        presenter = new DistributorTeamPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.dis_team);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        loadingView = findViewById(R.id.loading_view);
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DistributeTeamAdapter(context, this, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        presenter.start(page, pageSize);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isLoading = false;
        presenter.start(page, pageSize);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        isLoading = true;
        presenter.start(page, pageSize);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("distributorId", list.get(position).getDistributorId());
        bundle.putString("title", list.get(position).getReal_name());
        StartActivityUtil.start(this, DistributeGoodsActivity.class, bundle);
    }

    @Override
    public void loading() {
        if (!isLoading && !refreshLayout.isRefreshing()) {
            loadingView.loading();
        }
    }

    @Override
    public void show(Distributor distributor) {
        // 首次加载或刷新时重建列表, 页脚始终在最后
        if (!isLoading) {
            if (distributor.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_team);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        recyclerView.setPage(page, distributor.getTotalPage());
        footerItem.setType(page < distributor.getTotalPage() ? 1 : 2);
        list.addAll(list.size() - 1, distributor.getData());
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void networkError() {
        error(context.getString(R.string.toast_network_error));
    }

    @Override
    public void error(String msg) {
        ToastUtil.showShortToast(context, msg);
        if (!isLoading) {
            loadingView.loadError();
        }
        stopLoading();
    }

    @Override
    public void showFailed(String msg) {
        error(msg);
    }

    private void stopLoading() {
        isLoading = false;
        recyclerView.setLoading(false);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            StartActivityUtil.start(this, SearchDistributeTeamActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }
}
