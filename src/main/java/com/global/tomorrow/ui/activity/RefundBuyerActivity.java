/*
 * Lists the buyer's refund orders page by page through OrderPresenter, which answers through show,
 * loading, networkError, error and showFailed. All rows live in one list handed to
 * OrderBuyerRefundAdapter, and the last element of that list is a footer row. Swipe refresh
 * reloads page 1 and load-more asks for the next page; isRefresh and isLoading tell the callbacks
 * which case they are answering. Button clicks on a row open the refund form or help, or cancel a
 * refund through a confirmed request that removes the order's rows in place. A row click gathers
 * the order's rows into a parcel for the detail screen.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.OrderBase;
import com.global.tomorrow.model.entity.OrderItem;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OrderPresenter;
import com.global.tomorrow.ui.adapter.OrderBuyerRefundAdapter;
import com.global.tomorrow.ui.contract.OrderContract;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundBuyerActivity extends BaseActivity implements OrderBuyerRefundAdapter.OnItemClickListener, OrderContract.View, SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    
    private Context context;
    private Activity activity;
    ProgressDialog dialog;
    private OrderBuyerRefundAdapter adapter;
    private OrderPresenter presenter;
    /**
     * Status filter sent with every page request, the same for refresh and load-more.
     */
    private int status = 6;
    /**
     * Pages count from 1; onRefresh resets it and onLoadMore raises it before requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Both false means a first or full load. onRefresh sets isRefresh and onLoadMore sets
     * isLoading, and setRefreshLoading clears both when a reply or error arrives.
     */
    private boolean isRefresh = false;
    private boolean isLoading = false;
    
    private List<OrderItem> list = new ArrayList<>();
    /**
     * Single footer row kept at the end of list. Its type is 1 while more pages remain and 2 once
     * the last page is shown.
     */
    private OrderItem footerItem = new OrderItem();
    /**
     * Values compared with the buttonPosition the adapter reports in onItemClick(int, int).
     */
    public static final int BUTTON_ONE = 1;
    public static final int BUTTON_TWO = 2;
    public static final int BUTTON_THREE = 3;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_buyer);
        ButterKnife.bind(this);
        // The presenter gets this activity as its view; initView is not called from this class.
        presenter = new OrderPresenter();
        presenter.init(this);
    }
    
    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, R.string.title_refund);
        
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        // The footer starts as type 1, the value used while more pages can follow.
        footerItem.setType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given list; show() and the removal callbacks edit that list and report
        // changes with notify calls.
        adapter = new OrderBuyerRefundAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The first request goes out with both flags false, so loading() shows the full-screen
        // loading view.
        presenter.start(1, status, page, pageSize);
        
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        dialog = new ProgressDialog(activity);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        // The progress dialog cannot be cancelled, so it closes only when a request callback
        // dismisses it.
        dialog.setCancelable(false);
    }
    
    @Override
    public void onRefresh() {
        // The flag is set before the request so loading() leaves the full-screen view alone and
        // show() rebuilds the list from scratch.
        setRefreshLoading(true, false);
        page = 1;
        presenter.start(1, status, page, pageSize);
    }
    
    @Override
    public void onLoadMore() {
        // Raised first so the request asks for the next page; a failed load-more lowers it again
        // in networkError or error.
        page++;
        setRefreshLoading(false, true);
        presenter.start(1, status, page, pageSize);
    }
    
    @Override
    public void show(List<OrderItem> items, int total) {
        // Only a first load or refresh clears the list; a load-more reply appends. A total of 0
        // shows the no-order message, and any other total hides the loading view.
        if (!isLoading) {
            if (total == 0) {
                loadingView.noData(R.string.tips_no_order);
            } else {
                loadingView.setGone();
            }
            list.clear();
            // After the reset, list holds just the footer, so the insert below always lands before
            // it.
            list.add(footerItem);
        }
        recyclerView.setPage(page, total);
        // Example: page 2 with total 5 keeps type 1; page 5 with total 5 sets type 2.
        footerItem.setType(page < total ? 1 : 2);
        // Inserting at size minus one keeps the footer last. With [A, B, footer] the new items go
        // in at index 2.
        list.addAll(list.size() - 1, items);
        adapter.notifyDataSetChanged();
        setRefreshLoading(false, false);
    }
    
    @Override
    public void loading() {
        // During a swipe refresh or load-more, the existing indicator shows progress instead of
        // the full-screen view.
        if (!isRefresh && !isLoading) {
            loadingView.loading();
        }
    }
    
    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        // A failed next page is asked for again by the next load-more, and the list shown stays.
        if (isLoading) page--; else loadingView.loadError();
        setRefreshLoading(false, false);
    }
    
    @Override
    public void error(String msg) {
        ToastUtil.showShortToast(context, msg);
        // Same handling as a network error, with the server's message in the toast.
        if (isLoading) page--; else loadingView.loadError();
        setRefreshLoading(false, false);
    }
    
    @Override
    public void showFailed(String msg) {
        // Unlike the other error paths, this always shows the error view, even during load-more,
        // and does not change page.
        loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false, false);
    }
    
    private void setRefreshLoading(boolean refresh, boolean load) {
        isRefresh = refresh;
        isLoading = load;
        // Indicators are stopped only when both flags are cleared, which every reply and error
        // path does.
        if (!refresh && !load) {
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }
    
    @Override
    public void onItemClick(final int position, final int buttonPosition) {
        // What each button does depends on the row's refund status. Statuses other than 0 and 5,
        // and other buttons, do nothing.
        if (list.get(position).getRefund_status() == 0) {
            if (buttonPosition == BUTTON_THREE) {
                cancelOrder(position);
            } else if (buttonPosition == BUTTON_ONE) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                // Source 1 makes RefundActivity send without a confirmation dialog, and request
                // code 35 makes onActivityResult reload the list when the refund succeeds.
                bundle.putInt("source", 1);
                // The amount is passed as text because RefundActivity puts it straight into an
                // EditText.
                bundle.putString("price", "" + list.get(position).getPurchaseAmountSum());
                bundle.putString("memo", list.get(position).getRefund_memo());
                StartActivityUtil.start(activity, RefundActivity.class, bundle, 35);
            }
        } else if (list.get(position).getRefund_status() == 5) {
            if (buttonPosition == BUTTON_TWO) {
                cancelOrder(position);
            } else if (buttonPosition == BUTTON_THREE) {
                StartActivityUtil.start(activity, HelpActivity.class);
            }
        }
    }
    
    @Override
    public void onItemClick(int position) {
        // The clicked row supplies the order's header fields, copied one by one into a new Data
        // object.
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
        
        List<OrderItem> orderItems = new ArrayList<>();
        for (OrderItem orderItem : list) {
            // Only rows of type 4 with the same order id become the detail list. The type test
            // comes first, so the footer and other row types are skipped before their id is read.
            if (orderItem.getType() == 4 && orderItem.getId().equals(list.get(position).getId())) {
                orderItems.add(orderItem);
            }
        }
        data.setDetailList(orderItems);
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", data);
        StartActivityUtil.start(activity, OrderDetailActivity.class, bundle);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns before the superclass is called.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request codes 30, 31 and 35 trigger a reload from page 1; 35 is the one this class uses
        // for RefundActivity.
        if (requestCode == 30 ||
                requestCode == 31 ||
                requestCode == 35) {
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Position is the index in list of the clicked row, and it is read again inside the callbacks
     * after the request returns.
     */
    private void cancelOrder(final int position) {
        new AlertDialog.Builder(activity).setMessage(R.string.order_cancel_refund)
                .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 确认取消
                RefundBuyerActivity.this.dialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("token", PrefUtil.getToken(context));
                params.put("order_id", list.get(position).getId());
                OkHttp.get(context, ApiUtil.ORDER_REFUND_CANCEL, params, new OkCallback() {
                    @Override
                    public void onResponse(String json) {
                        RefundBuyerActivity.this.dialog.dismiss();
                        // Counts every row carrying this order's id. Rows with a null or empty id,
                        // such as the footer, are skipped.
                        int size = 0;
                        for (OrderItem orderItem : list) {
                            if (!TextUtils.isEmpty(orderItem.getId()) && orderItem.getId().equals(list.get(position).getId()))
                                ++size;
                        }
                        // Assumes the order's rows are contiguous and end at position. Example:
                        // position 7 with 3 matching rows gives pos 5. Removing at index 5 three
                        // times drops rows 5, 6 and 7, since each removal shifts the next row
                        // down.
                        int pos = position - size + 1;
                        adapter.notifyItemRangeRemoved(pos, size);
                        for (int i = 0; i < size; i++) {
                            list.remove(pos);
                        }
                    }
                    
                    @Override
                    public void onFailure(String errorCode, String msg) {
                        // On failure the list is left unchanged.
                        ToastUtil.showShortToast(context, msg);
                        RefundBuyerActivity.this.dialog.dismiss();
                    }
                });
            }
        }).create().show();
    }
    
    /**
     * Same confirm-then-request flow as cancelOrder, but a successful receipt confirmation reloads
     * the whole list through onRefresh instead of removing rows.
     */
    private void confirmOrder(final int position) {
        new AlertDialog.Builder(activity).
                setMessage(R.string.order_confirm_receipt)
                .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 确认收货
                RefundBuyerActivity.this.dialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("token", PrefUtil.getToken(context));
                params.put("order_id", list.get(position).getId());
                OkHttp.get(context, ApiUtil.BUYER_ORDER_CONFIRM, params, new OkCallback() {
                    @Override
                    public void onResponse(String json) {
                        RefundBuyerActivity.this.dialog.dismiss();
                        RefundBuyerActivity.this.onRefresh();
                    }
                    
                    @Override
                    public void onFailure(String errorCode, String msg) {
                        ToastUtil.showShortToast(context, msg);
                        RefundBuyerActivity.this.dialog.dismiss();
                    }
                });
            }
        }).create().show();
    }
    
    /**
     * Deletes an order after confirmation and removes its rows in place, with the same
     * contiguous-range arithmetic as cancelOrder.
     */
    private void deleteOrder(final int position) {
        new AlertDialog.Builder(activity).
                setMessage(R.string.order_delete_tips)
                .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 确认删除订单
                RefundBuyerActivity.this.dialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("token", PrefUtil.getToken(context));
                params.put("order_id", list.get(position).getId());
                OkHttp.get(context, ApiUtil.BUYER_ORDER_DELETE, params, new OkCallback() {
                    @Override
                    public void onResponse(String json) {
                        RefundBuyerActivity.this.dialog.dismiss();
                        int size = 0;
                        for (OrderItem orderItem : list) {
                            if (!TextUtils.isEmpty(orderItem.getId()) && orderItem.getId().equals(list.get(position).getId()))
                                ++size;
                        }
                        int pos = position - size + 1;
                        adapter.notifyItemRangeRemoved(pos, size);
                        for (int i = 0; i < size; i++) {
                            list.remove(pos);
                        }
                    }
                    
                    @Override
                    public void onFailure(String errorCode, String msg) {
                        ToastUtil.showShortToast(context, msg);
                        RefundBuyerActivity.this.dialog.dismiss();
                    }
                });
            }
        }).create().show();
    }
}
