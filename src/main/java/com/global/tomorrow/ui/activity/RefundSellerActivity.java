/*
 * Lists refund orders page by page and lets the user refuse or agree to a refund on entries whose
 * refund_status is 0. OrderPresenter is asked for a page through start(2, status, page, pageSize)
 * and answers through show, loading, networkError, error and showFailed. Swipe refresh restarts at
 * page 1 and load-more asks for the next page. The isRefresh and isLoading flags, set by
 * setRefreshLoading before each request, decide whether show replaces or appends to list, which
 * the adapter displays directly and which keeps a footer entry last. Refuse and agree call OkHttp
 * directly behind a confirm dialog and a progress dialog, then reload from page 1; tapping an
 * entry opens OrderDetailActivity.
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
import com.global.tomorrow.ui.adapter.OrderSellerRefundAdapter;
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

public class RefundSellerActivity extends BaseActivity
        implements OrderSellerRefundAdapter.OnItemClickListener,
        OrderContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerView.OnLoadMoreListener {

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

    private OrderPresenter presenter;
    private OrderSellerRefundAdapter adapter;

    //订单状态
    private int status = 6;
    /**
     * page starts at 1, is reset to 1 by onRefresh, is raised by onLoadMore before the request,
     * and is lowered again when a load-more request fails, so it always names the last page asked
     * for that the list reflects or is waiting on.
     */
    private int page = 1, pageSize = 10;
    /**
     * isRefresh is true while a swipe refresh is pending and isLoading while a next page is
     * pending; show reads isLoading to choose between appending and replacing, and loading reads
     * both to decide on the full-screen loading view.
     */
    private boolean isRefresh = false, isLoading = false;

    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call; after the first show its last entry is footerItem.
     */
    private List<OrderItem> list = new ArrayList<>();
    /**
     * Footer entry whose type tells the adapter whether more pages follow: show sets 1 while page
     * < totalPage and 2 on the last page.
     */
    private OrderItem footerItem = new OrderItem();

    /**
     * Values the adapter reports as btnPosition in onItemClick(int, int); only TWO and THREE are
     * matched there.
     */
    public static final int BUTTON_ONE = 1;
    public static final int BUTTON_TWO = 2;
    public static final int BUTTON_THREE = 3;

    /**
     * Non-cancelable progress dialog shown while a refuse, agree or delete request runs and
     * dismissed in both its response and failure callbacks.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_buyer);
        //注入View
        ButterKnife.bind(this);
        //控制层
        presenter = new OrderPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        // Application context is used for strings, toasts and requests; activity is used where a
        // window is needed, such as dialogs, the layout manager and starting screens.
        context = TomorrowApplication.getContext();
        activity = this;
        //标题
        setToolbar(toolbar, R.string.title_refund);
        //刷新
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        //脚布局
        footerItem.setType(1);
        //适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps a reference to list, so later in-place edits of list are what it
        // shows.
        adapter = new OrderSellerRefundAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        //加载数据
        presenter.start(2, status, page, pageSize);
        //下拉刷新回调
        refreshLayout.setOnRefreshListener(this);
        //加载更多回调
        recyclerView.setOnLoadMoreListener(this);
        //加载时的ProgressDialog
        dialog = new ProgressDialog(activity);
        // setCancelable(false) keeps the back key from dismissing the dialog while a request is
        // running; only the callbacks close it.
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCancelable(false);
    }

    /**
     * 下拉刷新回调接口
     */
    @Override
    public void onRefresh() {
        // isRefresh is set before the request so loading() skips the full-screen view and show,
        // with isLoading false, replaces the list.
        setRefreshLoading(true, false);
        // Page is reset before start so the presenter fetches the first page.
        page = 1;
        presenter.start(2, status, page, pageSize);
    }

    /**
     * 加载更多回调接口
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request; if it fails, networkError and error step it back so the
        // next load-more asks for the same page.
        page++;
        // isLoading true makes show append the new page instead of clearing the list.
        setRefreshLoading(false, true);
        presenter.start(2, status, page, pageSize);
    }

    /**
     * 加载后展示到界面
     */
    @Override
    public void show(List<OrderItem> orderList, int totalPage) {
        // On a first load or refresh the list is rebuilt as just the footer and the loading view
        // shows either no-data (totalPage 0) or nothing.
        if (!isLoading) {
            if (totalPage == 0) {
                loadingView.noData(R.string.tips_no_order);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        // Passes the current page and the total to the recycler view with each result.
        recyclerView.setPage(page, totalPage);
        // Example: page 1 of 3 gives type 1 (more to load); page 3 of 3 gives 2; totalPage 0 gives
        // 2, since 1 < 0 is false.
        footerItem.setType(page < totalPage ? 1 : 2);
        // Inserting at size - 1 keeps the footer last: with [a, b, footer] the new entries go in
        // at index 2, before the footer.
        list.addAll(list.size() - 1, orderList);
        adapter.notifyDataSetChanged();
        // Clears both flags and stops the refresh and load-more indicators once the data is in
        // place.
        setRefreshLoading(false, false);
    }

    /**
     * 加载中
     */
    @Override
    public void loading() {
        // The full-screen loading view is used only for the first load; refresh and load-more keep
        // the list visible under their own indicators.
        if (!isRefresh && !isLoading) {
            loadingView.loading();
        }
    }

    /**
     * 网络错误提示
     */
    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        // A failed next page is asked for again by the next load-more, and the list shown stays.
        if (isLoading) page--; else loadingView.loadError();
        // Both flags are cleared so the next refresh or load-more starts from a clean state.
        setRefreshLoading(false, false);
    }

    /**
     * 失败提示
     */
    @Override
    public void error(String message) {
        ToastUtil.showShortToast(context, message);
        // Same rollback as networkError, but with the server's message in the toast.
        if (isLoading) page--; else loadingView.loadError();
        setRefreshLoading(false, false);
    }

    /**
     * 错误提示
     */
    @Override
    public void showFailed(String message) {
        // Unlike error, this shows the error view whatever the pending request was, and leaves
        // page as it is.
        loadingView.loadError();
        ToastUtil.showShortToast(context, message);
        setRefreshLoading(false, false);
    }

    /**
     * 刷新动画
     */
    private void setRefreshLoading(boolean isRefresh, boolean isLoading) {
        // Passing true only records the state and leaves the indicators running; only the
        // both-false call stops the load-more state and the swipe spinner.
        this.isRefresh = isRefresh;
        this.isLoading = isLoading;
        if (!isRefresh && !isLoading) {
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 状态按钮回调接口
     */
    @Override
    public void onItemClick(int position, int btnPosition) {
        // Buttons act only on entries with refund_status 0; BUTTON_THREE refuses, BUTTON_TWO
        // agrees, and any other btnPosition is ignored.
        if (list.get(position).getRefund_status() == 0) {
            switch (btnPosition) {
                case BUTTON_THREE:
                    cancelOrder(position);
                    break;
                case BUTTON_TWO:
                    confirmOrder(position);
                    break;
            }
        }
    }

    /**
     * 订单点击事件
     */
    @Override
    public void onItemClick(int position) {
        // Copies the header fields of the tapped entry into a parcelable OrderBase.Data for the
        // detail screen.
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
        // Detail lines are the type 4 entries that share the tapped entry's id, collected across
        // the whole list.
        List<OrderItem> orderItems = new ArrayList<>();
        for (OrderItem orderItem : list) {
            if (orderItem.getType() == 4 && orderItem.getId().equals(list.get(position).getId())) {
                orderItems.add(orderItem);
            }
        }
        data.setDetailList(orderItems);
        Bundle bundle = new Bundle();
        // The detail screen receives the data under the key "parcelable" together with source 1.
        bundle.putParcelable("parcelable", data);
        bundle.putInt("source", 1);
        StartActivityUtil.start(activity, OrderDetailActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return here, before the super call is reached.
        if (resultCode != Activity.RESULT_OK) return;
        // Any of request codes 30, 31 or 35 reloads the list from page 1.
        if (requestCode == 30 || requestCode == 31 || requestCode == 35) {
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拒绝退款
     */
    private void cancelOrder(int position) {
        // Asks for confirmation, then sends token and order_id to ORDER_REFUND_REFUSE and reloads
        // on success.
        new AlertDialog.Builder(activity).setMessage(R.string.order_refuse_refund)
                .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here the parameter named dialog shadows the ProgressDialog field, so
                        // this closes only the confirm dialog.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The confirm dialog is closed first; the next line's dialog is the
                        // activity's ProgressDialog field, since this parameter has another name.
                        dialogInterface.dismiss();
                        dialog.show();
                        Map<String, String> param = new HashMap<>();
                        param.put("token", PrefUtil.getToken(context));
                        // position was captured when the dialog was built and is looked up in list
                        // at the moment OK is tapped.
                        param.put("order_id", list.get(position).getId());
                        OkHttp.get(context, ApiUtil.ORDER_REFUND_REFUSE, param, new OkCallback() {
                            @Override
                            public void onResponse(String response) {
                                dialog.dismiss();
                                // onRefresh resets page to 1 and marks a refresh, so the reloaded
                                // list reflects the changed refund state.
                                onRefresh();
                            }

                            @Override
                            public void onFailure(String code, String message) {
                                ToastUtil.showShortToast(context, message);
                                // On failure the list is left untouched; only the message is
                                // shown.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .create()
                .show();
    }

    /**
     * 同意退款
     */
    private void confirmOrder(int position) {
        // Same flow as cancelOrder, but the request goes to ORDER_REFUND_AGREE.
        new AlertDialog.Builder(activity).setMessage(R.string.order_agree_refund)
                .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        dialog.show();
                        Map<String, String> param = new HashMap<>();
                        param.put("token", PrefUtil.getToken(context));
                        param.put("order_id", list.get(position).getId());
                        OkHttp.get(context, ApiUtil.ORDER_REFUND_AGREE, param, new OkCallback() {
                            @Override
                            public void onResponse(String response) {
                                dialog.dismiss();
                                onRefresh();
                            }

                            @Override
                            public void onFailure(String code, String message) {
                                ToastUtil.showShortToast(context, message);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .create()
                .show();
    }

    /**
     * 删除订单
     */
    private void deleteOrder(int position) {
        // Sends the delete request and, on success, removes the order's entries from list locally
        // instead of reloading.
        new AlertDialog.Builder(activity).setMessage(R.string.order_delete_tips)
                .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        dialog.show();
                        Map<String, String> param = new HashMap<>();
                        param.put("token", PrefUtil.getToken(context));
                        param.put("order_id", list.get(position).getId());
                        OkHttp.get(context, ApiUtil.BUYER_ORDER_DELETE, param, new OkCallback() {
                            @Override
                            public void onResponse(String response) {
                                dialog.dismiss();
                                // Counts the entries with a non-empty id equal to the tapped
                                // entry's id, which is the size of the order's group of rows.
                                int count = 0;
                                for (OrderItem item : list) {
                                    if (!TextUtils.isEmpty(item.getId()) && item.getId().equals(list.get(position).getId())) {
                                        count++;
                                    }
                                }
                                // Assumes the tapped row is the last of a contiguous group: rows
                                // at 4, 5 and 6 sharing one id with position 6 give count 3 and
                                // itemPosition 6 - 3 + 1 = 4.
                                int itemPosition = position - count + 1;
                                // The adapter is told about the range removal before list itself
                                // is changed.
                                adapter.notifyItemRangeRemoved(itemPosition, count);
                                // Removing at the same index count times works because each
                                // removal shifts the following rows down into that slot.
                                for (int i = 0; i < count; i++) {
                                    list.remove(itemPosition);
                                }
                            }

                            @Override
                            public void onFailure(String code, String message) {
                                ToastUtil.showShortToast(context, message);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .create()
                .show();
    }
}
