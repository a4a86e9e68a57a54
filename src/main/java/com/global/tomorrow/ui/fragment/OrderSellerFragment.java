/*
 * Shows one tab of seller orders as a paged, pull-to-refresh list and sends row taps to the
 * logistics, shipping or order-detail screens. onCreateView binds the three views, builds an
 * OrderPresenter and hands it this view. initView, an OrderContract.View callback, turns the tab
 * position into a status and asks the presenter for page 1. Results come back through show,
 * loading and three failure callbacks. These share the page counter and the isRefresh/isLoading
 * flags with onRefresh and onLoadMore. Each non-load-more response rebuilds the list so that it
 * ends in one footer item.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.OrderBase;
import com.global.tomorrow.model.entity.OrderItem;
import com.global.tomorrow.presenter.OrderPresenter;
import com.global.tomorrow.ui.activity.LogisticsActivity;
import com.global.tomorrow.ui.activity.OrderDetailActivity;
import com.global.tomorrow.ui.activity.OrderSendActivity;
import com.global.tomorrow.ui.adapter.OrderSellerAdapter;
import com.global.tomorrow.ui.contract.OrderContract;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class OrderSellerFragment extends Fragment implements OrderSellerAdapter.OnItemClickListener,
        OrderContract.View, SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the tab position that initView reads back and
     * passes to getStatus.
     */
    public static final String ARGS_PAGE = "args_position";
    LoadMoreRecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    LoadingView loadingView;

    private Context context;
    private Activity activity;
    private OrderPresenter presenter;

    private int status;
    private OrderSellerAdapter adapter;
    /**
     * Page number passed to the presenter, starting at 1; onRefresh resets it, onLoadMore advances
     * it, and a failed load-more steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * isRefresh and isLoading are set together by setRefreshLoading and tell show and the failure
     * callbacks whether the request was a first load, a refresh or a load-more.
     */
    private boolean isRefresh = false;
    private boolean isLoading = false;
    /**
     * Handed to the adapter at construction; show changes it in place instead of assigning a new
     * list.
     */
    private List<OrderItem> list = new ArrayList<>();
    /**
     * Single footer entry reused across pages; its type is 1 while more pages remain and 2
     * otherwise.
     */
    private OrderItem footerItem = new OrderItem();

    /**
     * Creates the fragment for one tab; getStatus later converts the stored position, so position
     * 4 becomes status 7.
     */
    public static OrderSellerFragment newInstance(int position) {
        OrderSellerFragment fragment = new OrderSellerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_PAGE, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_buyer, container, false);
        // Binding fills recyclerView, refreshLayout and loadingView, so the presenter is created
        // only after those views exist.
        ButterKnife.bind(this, view);
        presenter = new OrderPresenter();
        presenter.init(this);
        return view;
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = getActivity();
        status = getStatus(getArguments().getInt(ARGS_PAGE));
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        // Starts the footer as type 1 ("more to load") until the first response sets it.
        footerItem.setType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderSellerAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Every request in this class passes 2 as the first argument, followed by status, page and
        // page size 10.
        presenter.start(2, status, page, pageSize);

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // Marks this as a refresh so loading() leaves the full-screen spinner off and show()
        // rebuilds the list from page 1.
        setRefreshLoading(true, false);
        page = 1;
        presenter.start(2, status, page, pageSize);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so show() sees the page just fetched; a
        // failure takes it back.
        ++page;
        // Marks a load-more so show() appends to the existing rows instead of clearing them.
        setRefreshLoading(false, true);
        presenter.start(2, status, page, pageSize);
    }

    @Override
    public void show(List<OrderItem> list, int totalCount) {
        if (!isLoading) {
            if (totalCount == 0) {
                loadingView.noData(R.string.tips_no_order);
            } else {
                loadingView.setGone();
            }
            this.list.clear();
            this.list.add(footerItem);
        }
        recyclerView.setPage(page, totalCount);
        footerItem.setType(page < totalCount ? 1 : 2);
        // Inserting at size() - 1 puts new rows before the footer so it stays last; the clear
        // branch above adds the footer on every non-load-more response.
        this.list.addAll(this.list.size() - 1, list);
        adapter.notifyDataSetChanged();
        // Ends the request: both flags drop and both spinners stop.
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
        // Undoes the advance made in onLoadMore, so the next scroll asks again for the page that
        // failed.
        if (isLoading) --page;
        // Only a first load swaps the screen to the error state; after a refresh or load-more the
        // current rows stay.
        if (!isRefresh && !isLoading) loadingView.loadError();
        setRefreshLoading(false, false);
    }

    @Override
    public void error(String msg) {
        if (isLoading) --page;
        if (!isRefresh && !isLoading) loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false, false);
    }

    @Override
    public void showFailed(String failed) {
        if (isLoading) --page;
        if (!isRefresh && !isLoading) loadingView.loadError();
        ToastUtil.showShortToast(context, failed);
        setRefreshLoading(false, false);
    }

    /**
     * Records which kind of request is in flight; when both are false it also stops the load-more
     * indicator and the swipe spinner, which is how every response and failure ends a request.
     */
    private void setRefreshLoading(boolean isRefresh, boolean isLoading) {
        this.isRefresh = isRefresh;
        this.isLoading = isLoading;
        if (!isRefresh && !isLoading) {
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(int position, int button) {
        if (Integer.valueOf(list.get(position).getDealPaymentStatusId()) == 3) {
            if (list.get(position).getSend_off() == null) {
                ToastUtil.showShortToast(context, R.string.toast_logistics_null);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", list.get(position).getSend_off().getExpress_name());
            bundle.putString("no", list.get(position).getSend_off().getExpress_no());
            StartActivityUtil.start(activity, LogisticsActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).getId());
            StartActivityUtil.start(activity, this, OrderSendActivity.class, bundle, 0x1e);
        }
    }

    @Override
    public void onItemClick(int position) {
        OrderBase.Data data = new OrderBase.Data();
        data.setId(list.get(position).getId());
        data.setCurrency(list.get(position).getCurrency());
        data.setSend_off(list.get(position).getSend_off());
        data.setPostage(list.get(position).getPostage());
        data.setDealPaymentStatusId(list.get(position).getDealPaymentStatusId());
        data.setOrderNo(list.get(position).getOrderNo());
        data.setPurchaseAmountSum(list.get(position).getPurchaseAmountSum());
        data.setReceiptAddress(list.get(position).getReceiptAddress());
        data.setReceiptContactNo(list.get(position).getReceiptContactNo());
        data.setReceiptUserName(list.get(position).getReceiptUserName());
        data.setShopName(list.get(position).getShopName());
        data.setUserSellerId(list.get(position).getUserSellerId());
        data.setIdentifier(list.get(position).getIdentifier());
        data.setContactNo(list.get(position).getContactNo());
        data.setShopLogo(list.get(position).getShopLogo());
        List<OrderItem> detailList = new ArrayList<>();
        for (OrderItem item : list) {
            // Matching by id also takes in the tapped row itself when it is type 4.
            if (item.getType() == 4 && item.getId().equals(list.get(position).getId())) {
                detailList.add(item);
            }
        }
        data.setDetailList(detailList);
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", data);
        bundle.putInt("source", 1);
        StartActivityUtil.start(activity, OrderDetailActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result returns here, before the super call.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A successful return from the shipping screen reloads the tab from page 1.
        if (requestCode == 0x1e) {
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps the tab position to the status passed to the presenter: 0 to 3 and 5 to 6 pass through
     * unchanged, 4 becomes 7, and any other value becomes 0.
     */
    private int getStatus(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 7;
            case 5:
                return 5;
            case 6:
                return 6;
            default:
                return 0;
        }
    }
}
