/*
 * Shows the user's followed goods with pull-to-refresh and lets each be unfollowed after a
 * confirmation. A list presenter loads the goods and calls back show, loading or an error method;
 * an unfollow creates a separate follow presenter whose callbacks land on success or on the same
 * error methods. The isDeleting and isRefresh flags shared by these callbacks decide what loading
 * shows: the blocking dialog during an unfollow, nothing extra during a pull refresh, or the
 * loading view otherwise. The row index chosen for unfollowing is kept in position so success can
 * remove that row.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.model.entity.GoodsItem;
import com.global.tomorrow.presenter.GoodsFollowListPresenter;
import com.global.tomorrow.presenter.GoodsFollowPresenter;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.adapter.GoodsFollowAdapter;
import com.global.tomorrow.ui.contract.GoodsFollowContract;
import com.global.tomorrow.ui.contract.GoodsFollowListContract;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class FollowGoodsFragment extends Fragment implements GoodsFollowAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, GoodsFollowListContract.View, GoodsFollowContract.View {

    TextView go;
    TextView tvCount;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    LoadingView loadingView;

    private ProgressDialog dialog;

    private Activity activity;
    private Context context;

    private GoodsFollowListPresenter presenter;
    /**
     * Handed to the adapter once and refilled in place, so the adapter keeps reading the same
     * list.
     */
    private List<GoodsItem> list = new ArrayList<>();
    private GoodsFollowAdapter adapter;

    /**
     * True while a pull refresh runs, so loading does not also show the loading view.
     */
    private boolean isRefresh = false;
    /**
     * True from the confirmed unfollow until a callback ends it, so loading shows the dialog
     * instead.
     */
    private boolean isDeleting = false;

    /**
     * Row chosen in onDelete, removed from the list in success.
     */
    private int position = 0;

    public static FollowGoodsFragment newInstance() {
        return new FollowGoodsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_shop, container, false); // 我关注的商品
        ButterKnife.bind(this, view);

        presenter = new GoodsFollowListPresenter();
        // Created before initView because initView ends by starting the first load.
        presenter.init(this);

        initView();
        return view;
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = getActivity();

        // The follow link view is hidden on this page.
        go.setVisibility(View.GONE);

        refreshLayout.setColorSchemeResources(R.color.font_orange_color);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GoodsFollowAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);

        // Modal dialog used only while an unfollow request runs; neither back nor an outside touch
        // dismisses it.
        dialog = new ProgressDialog(activity);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        presenter.start();
    }

    @Override
    public void onRefresh() {
        // 刷新商品
        setRefreshLoading(true);
        // setRefreshLoading(true) runs first so the loading callback leaves the loading view alone
        // while the swipe spinner shows.
        presenter.start();
    }

    @Override
    public void onDelete(final int position) {
        // 弹窗询问是否取消关注
        this.position = position;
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
                        // Set before the request starts so the loading callback shows the dialog.
                        isDeleting = true;
                        // A new presenter per request reports back to this fragment through the
                        // GoodsFollowContract callbacks.
                        GoodsFollowPresenter presenter = new GoodsFollowPresenter();
                        presenter.init(FollowGoodsFragment.this);
                        presenter.start(list.get(position).getId(), 2);
                    }
                })
                .create().show();
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getId());
        StartActivityUtil.start(activity, GoodsDetailActivity.class, bundle);
    }

    @Override
    public void show(GoodsBase base) {
        // Replaces the content instead of appending, so each load shows only the latest result; an
        // empty result switches the loading view to its no-goods message.
        list.clear();
        list.addAll(base.getData());
        if (list.size() == 0) {
            loadingView.noData(R.string.tips_no_goods);
        } else {
            loadingView.setGone();
        }
        // The current row count is formatted into cart_count_goods, e.g. 3 rows give that string
        // with 3.
        tvCount.setText(context.getString(R.string.cart_count_goods, list.size()));
        // Ends the refresh state and stops the swipe spinner before redrawing.
        setRefreshLoading(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void success(String message) {
        dialog.dismiss();
        isDeleting = false;
        setRefreshLoading(true);
        adapter.notifyItemRemoved(position);
        list.remove(position);
        tvCount.setText(context.getString(R.string.cart_count_goods, list.size()));
        if (list.size() == 0) {
            loadingView.noData(R.string.tips_no_goods);
        }
    }

    @Override
    public void loading() {
        // The dialog takes priority during an unfollow; during a pull refresh the swipe spinner
        // already shows progress, so nothing else appears.
        if (isDeleting) {
            dialog.show();
        } else if (!isRefresh) {
            loadingView.loading();
        }
    }

    @Override
    public void networkError() {
        // Each failure path dismisses the dialog and resets both flags so a later request chooses
        // its progress indicator afresh.
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        dialog.dismiss();
        isDeleting = false;
        loadingView.loadError();
        setRefreshLoading(false);
    }

    @Override
    public void error(String message) {
        dialog.dismiss();
        isDeleting = false;
        loadingView.loadError();
        ToastUtil.showShortToast(context, message);
        setRefreshLoading(false);
    }

    @Override
    public void showFailed(String message) {
        dialog.dismiss();
        isDeleting = false;
        loadingView.loadError();
        ToastUtil.showShortToast(context, message);
        setRefreshLoading(false);
    }

    /**
     * Only false touches the widget; true just records state, since the swipe layout already shows
     * its spinner when the user pulls.
     */
    private void setRefreshLoading(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (!isRefresh) {
            refreshLayout.setRefreshing(false);
        }
    }
}
