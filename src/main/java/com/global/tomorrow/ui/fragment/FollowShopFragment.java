/*
 * Shows the shops the user follows in a pull-to-refresh list, with a count label and a full-screen
 * LoadingView for empty, loading and error states. ShopFollowPresenter loads the data and reports
 * back through show, loading, networkError, error and showFailed. The fragment owns the list, the
 * adapter holds it by reference, and every change is followed by an adapter notify. Unfollowing
 * posts straight to ApiUtil.SHOP_COLLECTION after a confirmation and then removes the row locally.
 * initView must run after ButterKnife.bind and presenter.init, because it uses the bound views and
 * ends by starting the presenter.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.ShopFollowPresenter;
import com.global.tomorrow.ui.activity.ShopDetailActivity;
import com.global.tomorrow.ui.adapter.ShopFollowAdapter;
import com.global.tomorrow.ui.contract.ShopFollowContract;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's row click and delete listener, the swipe refresh listener and the
 * presenter's view.
 */
public class FollowShopFragment extends Fragment implements ShopFollowAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, ShopFollowContract.View {

    /**
     * These view fields are set by FollowShopFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, so they are null before that call.
     */
    TextView tvCount;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LoadingView loadingView;
    TextView go;

    private Context context;
    private Activity activity;

    private ShopFollowAdapter adapter;
    /**
     * Passed to the adapter by reference, so show refills this same instance instead of replacing
     * it, and the adapter keeps reading it.
     */
    private List<SellerBase> list = new ArrayList<>();

    private ShopFollowPresenter presenter;

    /**
     * Blocking dialog for the unfollow request. It is created in initView and dismissed in the
     * request callbacks and the error callbacks.
     */
    private ProgressDialog dialog;

    /**
     * True during a pull refresh, so loading() leaves the current list on screen instead of
     * covering it with the loading view.
     */
    private boolean isRefresh = false;

    public FollowShopFragment() {}

    public static FollowShopFragment newInstance() {
        return new FollowShopFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_shop, container, false);
        ButterKnife.bind(this, view);
        // The presenter is created and bound before initView, because initView calls
        // presenter.start().
        presenter = new ShopFollowPresenter();
        presenter.init(this);
        initView();
        return view;
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = getActivity();
        go.setVisibility(View.GONE);
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ShopFollowAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Not cancelable, by back or by touch, so it stays up until the unfollow request's
        // onResponse or onFailure dismisses it.
        dialog = new ProgressDialog(activity);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        presenter.start();
    }

    @Override
    public void onRefresh() {
        // Sets the flag before starting the load so the presenter's loading() call skips the
        // full-screen view, since SwipeRefreshLayout already shows its spinner.
        setRefreshLoading(true);
        presenter.start();
    }

    @Override
    public void onDelete(final int position) {
        // Only the positive button sends a request. Cancel just closes the dialog, and the list is
        // unchanged.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.system_unfollow_msg)
                .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FollowShopFragment.this.dialog.show();
                        // Posts the saved token, type "2" and the seller id of the row at the
                        // captured position.
                        Map<String, String> map = new HashMap<>();
                        map.put("token", PrefUtil.getToken(context));
                        map.put("type", "2");
                        map.put("userSellerId", list.get(position).getUserSellerId());
                        OkHttp.post(context, ApiUtil.SHOP_COLLECTION, map, new OkCallback() {
                            @Override
                            public void onResponse(String result) {
                                FollowShopFragment.this.dialog.dismiss();
                                // Also leaves isRefresh true, so a later loading() callback skips
                                // the full-screen loading view until show or an error clears it.
                                setRefreshLoading(true);
                                adapter.notifyItemRemoved(position);
                                list.remove(position);
                                // Uses the size after removal: with 3 shops, unfollowing one shows
                                // a count of 2. Removing the last one shows the no-shops view.
                                tvCount.setText(context.getString(R.string.shop_count, list.size()));
                                if (list.size() == 0) {
                                    loadingView.noData(R.string.tips_no_shops);
                                }
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                // On failure, the dialog closes and the server message is toasted,
                                // and the row stays in the list.
                                FollowShopFragment.this.dialog.dismiss();
                                ToastUtil.showShortToast(context, msg);
                            }
                        });
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // ShopDetailActivity receives the row's seller id under the key "sellerId".
        bundle.putString("sellerId", list.get(position).getUserSellerId());
        StartActivityUtil.start(activity, ShopDetailActivity.class, bundle);
    }

    @Override
    public void show(List<SellerBase> list) {
        // Empty results show the no-shops view and a count of 0. Otherwise the loading view is
        // hidden.
        this.list.clear();
        this.list.addAll(list);
        if (this.list.size() == 0) {
            loadingView.noData(R.string.tips_no_shops);
        } else {
            loadingView.setGone();
        }
        tvCount.setText(context.getString(R.string.shop_count, this.list.size()));
        // Clears the flag and stops the refresh spinner whether or not the load began with a pull.
        setRefreshLoading(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loading() {
        if (!isRefresh) {
            loadingView.loading();
        }
    }

    @Override
    public void networkError() {
        // Each error path dismisses the unfollow dialog, shows the error view and stops the
        // spinner.
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        dialog.dismiss();
        loadingView.loadError();
        setRefreshLoading(false);
    }

    @Override
    public void error(String msg) {
        dialog.dismiss();
        loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false);
    }

    @Override
    public void showFailed(String msg) {
        dialog.dismiss();
        loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false);
    }

    /**
     * Stores the flag. Only false stops the spinner, because on true SwipeRefreshLayout has
     * already started its own animation.
     */
    private void setRefreshLoading(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (!isRefresh) {
            refreshLayout.setRefreshing(false);
        }
    }

}
