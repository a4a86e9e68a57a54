/*
 * Searches one distributor's goods by keyword and pages the results into a load-more list. A
 * search resets to page 1 and asks the presenter. Reaching the end of the list raises the page and
 * asks again, and isLoading tells show whether to replace the rows or append to them. After each
 * result the list ends with one shared footer item whose type tells the adapter whether more pages
 * remain. The error callbacks undo a failed page step and clear the loading flags.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.DistributeGoods;
import com.global.tomorrow.presenter.DistributeGoodsPresenter;
import com.global.tomorrow.ui.adapter.DistributeGoodsAdapter;
import com.global.tomorrow.ui.contract.DistributeGoodsContract;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;
import com.global.tomorrow.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Search distribute goods activity.
 */
public class SearchDistributeGoodsActivity extends BaseActivity implements LoadMoreRecyclerView.OnLoadMoreListener,
		DistributeGoodsAdapter.OnItemClickListener, DistributeGoodsContract.View, SearchView.SearchListener {
	Toolbar toolbar;
	SearchView searchView;
	LoadMoreRecyclerView recyclerView;
	LoadingView loadingView;
	
	private Context context;
	private Activity activity;
	/**
	 * Result rows followed by footerItem as the last element once a result has arrived; the
	 * adapter reads this same list.
	 */
	private List<DistributeGoods.Bean> list = new ArrayList<>();
	/**
	 * One footer instance reused for every page: type 1 means more pages remain, and type 2 means
	 * the last page was reached.
	 */
	private DistributeGoods.Bean footerItem = new DistributeGoods.Bean();
	/**
	 * 1-based page number; it is raised before a load-more request and lowered again if that
	 * request fails.
	 */
	private int page = 1;
	private int pageSize = 10;
	/**
	 * True only while a load-more request is pending. It makes show append instead of replace, and
	 * keeps loading() from covering the list with the full-screen spinner.
	 */
	private boolean isLoading = false;
	private boolean isRefresh = false;
	private DistributeGoodsAdapter adapter;
	private String id;
	private String q = "";
	private DistributeGoodsPresenter presenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_search);
		ButterKnife.bind(this);
		presenter = new DistributeGoodsPresenter();
		presenter.init(this);
	}
	
	@Override
	public void initView() {
		this.context = TomorrowApplication.getContext();
		this.activity = this;
		setToolbar(toolbar, "");
		// Distributor id from the launching intent; it is sent with every search and forwarded to
		// the detail screen.
		id = getIntent().getStringExtra("distributorId");
		
		searchView.setSearchListener(SearchDistributeGoodsActivity.this);
		// 初始化列表数据
		footerItem.setType(1);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new DistributeGoodsAdapter(context, activity, list);
		adapter.setOnItemClickListener(SearchDistributeGoodsActivity.this);
		recyclerView.setAdapter(adapter);
		loadingView.setGone();
		recyclerView.setOnLoadMoreListener(SearchDistributeGoodsActivity.this);
		// Tapping the toolbar scrolls back to the top. The scroll is posted so it runs after any
		// pending layout, and it is skipped for an empty list.
		toolbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (recyclerView == null)
					return;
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
	public void onLoadMore() {
		// The page is raised before the request; the error callbacks lower it again so the next
		// attempt fetches the same page.
		++page;
		setRefreshLoading(false, true);
		presenter.start(id, page, pageSize, q);
	}
	
	@Override
	public void show(DistributeGoods distributeGoods) {
		// A first page or a new search drops the old rows and keeps only the footer; the new rows
		// are then inserted before it.
		if (!isLoading) {
			if (distributeGoods.getTotalPage() == 0) {
				loadingView.noData(R.string.tips_no_goods);
			} else {
				loadingView.setGone();
			}
			list.clear();
			list.add(footerItem);
		}
		
		recyclerView.setPage(page, distributeGoods.getTotalPage());
		// Example: page 2 of 3 keeps the footer at type 1, while page 3 of 3 sets it to 2.
		footerItem.setType(page < distributeGoods.getTotalPage() ? 1 : 2);
		// Inserting at size minus one keeps the footer last: with [a, b, footer] the new rows go
		// in at index 2.
		list.addAll(list.size() - 1, distributeGoods.getData());
		adapter.notifyDataSetChanged();
		setRefreshLoading(false, false);
	}
	
	@Override
	public void loading() {
		if (!isRefresh && !isLoading)
			loadingView.loading();
	}
	
	@Override
	public void networkError() {
		ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
		// A failed load-more rolls back the page and keeps the rows already shown; a failed first
		// load replaces the screen with the error view.
		if (isLoading) --page; else loadingView.loadError();
		setRefreshLoading(false, false);
	}
	
	@Override
	public void error(String message) {
		ToastUtil.showShortToast(context, message);
		if (isLoading) --page; else loadingView.loadError();
		setRefreshLoading(false, false);
	}
	
	@Override
	public void showFailed(String message) {
		ToastUtil.showShortToast(context, message);
		if (isLoading) --page; else loadingView.loadError();
		setRefreshLoading(false, false);
	}
	
	private void setRefreshLoading(boolean refresh, boolean loading) {
		this.isLoading = loading;
		this.isRefresh = refresh;
		// The list's own loading flag is cleared only when neither the refresh nor the load-more
		// state remains set.
		if (!refresh && !loading) {
			recyclerView.setLoading(false);
		}
	}
	
	@Override
	public void onSearch(String kw) {
		q = kw;
		// 新的搜索从第一页开始
		page = 1;
		// Clearing isLoading makes the next show replace the current rows rather than append to
		// them.
		setRefreshLoading(false, false);
		presenter.start(id, page, pageSize, q);
	}
	
	@Override
	public void onClose() {
	
	}
	
	@Override
	public void onTextChanged(String kw) {
	
	}
}
