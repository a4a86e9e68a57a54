/*
 * Shows a paged, pull-to-refresh list of distributors, plus a button whose text and destination
 * depend on whether the user has joined as a distributor. onCreateView creates a
 * DistributorPresenter and passes this view to init. initView, a DistributorContract.View method,
 * sets up the list, requests page 1, works out the join state from the stored token and profile,
 * and registers a receiver that works it out again on a broadcast. Results come back through show
 * or one of three failure callbacks, and each ends by stopping both spinners. page and isLoading
 * are shared by the request methods and the callbacks, so a refresh can be told apart from a
 * load-more and a failed page step can be undone.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.Distributor;
import com.global.tomorrow.model.entity.MyProfile;
import com.global.tomorrow.presenter.DistributorPresenter;
import com.global.tomorrow.ui.activity.DistributeGoodsActivity;
import com.global.tomorrow.ui.activity.DistributeMyActivity;
import com.global.tomorrow.ui.activity.DistributorApplyActivity;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.adapter.DistributorAdapter;
import com.global.tomorrow.ui.contract.DistributorContract;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NavDistributionFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener,
        DistributorAdapter.OnItemClickListener, DistributorContract.View {

    SwipeRefreshLayout refreshLayout;
    TextView tvDis;
    LoadMoreRecyclerView recyclerView;

    private Context context;
    private Activity activity;
    private DistributorPresenter presenter;

    /**
     * list is the adapter's backing list. footerItem is one marker row, kept last while the user
     * has joined; show sets its type.
     */
    private List<Distributor.Bean> list = new ArrayList<>();
    private Distributor.Bean footerItem = new Distributor.Bean();
    private DistributorAdapter adapter;

    /**
     * Pages start at 1, and each request asks for pageSize rows.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * isLoading is true only between onLoadMore and the callback that answers it; show uses it to
     * append instead of replace.
     */
    private boolean isLoading = false;
    /**
     * hasJoin is true only when a token is stored and the stored profile marks the user as a
     * distributor.
     */
    private boolean hasJoin = false;
    private DisReceiver receiver;

    public static NavDistributionFragment newInstance() {
        NavDistributionFragment fragment = new NavDistributionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_distribution, container, false);
        ButterKnife.bind(this, view);
        presenter = new DistributorPresenter();
        presenter.init(this);
        return view;
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = getActivity();
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        // The footer starts as type 1, meaning more pages, until the first response sets its real
        // type.
        footerItem.setType(1);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DistributorAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The first page is requested before the refresh and load-more listeners are attached.
        presenter.start(page, pageSize);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        MyProfile persistedProfile = PrefJsonUtil.getProfile(context);
        // All three checks must pass: with an empty token, a missing profile or a non-distributor
        // profile, hasJoin is false and the button shows the join text.
        hasJoin = !TextUtils.isEmpty(PrefUtil.getToken(context)) && persistedProfile != null
                && persistedProfile.isDistributor();
        tvDis.setText(hasJoin ? R.string.dis_my : R.string.dis_join);

        receiver = new DisReceiver();//注册监听
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.global.tomorrow.distribution");
        // Registered on the application context. onDestroyView must unregister it on that same
        // context.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        // Unregisters on the same application context used in initView, so the receiver stops
        // updating tvDis once the views are gone.
        context.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Clears isLoading so that the response replaces the list instead of appending to it.
        setRefreshLoading(true, false);

        page = 1;
        presenter.start(page, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the request, so show() compares this page to the total; a
        // failure moves it back.
        page += 1;
        // Sets isLoading so that show appends and the failure callbacks step page back.
        setRefreshLoading(false, true);

        presenter.start(page, pageSize);
    }

    @Override
    public void onItemClick(int position) {
        // Copies the tapped distributor's fields into the bundle; the type is always "1" from this
        // screen.
        Bundle bundle = new Bundle();
        bundle.putString("head", list.get(position).getHead_portrait());
        bundle.putString("distributorId", list.get(position).getDistributorId());
        bundle.putString("title", list.get(position).getReal_name());
        bundle.putString("identify", list.get(position).getIdentifier());
        bundle.putString("currency", list.get(position).getCurrency());
        bundle.putDouble("total", list.get(position).getTotal());
        bundle.putString("type", "1");
        StartActivityUtil.start(activity, DistributeGoodsActivity.class, bundle);

    }

    @Override
    public void loading() {
    }

    @Override
    public void show(Distributor distributor) {
        // On the first load or a refresh the list is emptied, and the footer is put back first if
        // the user has joined, so new rows land before it.
        if (!isLoading) {
            list.clear();
            if (hasJoin) {
                list.add(footerItem);
            }
        }

        // Passes the current and total pages to the list view.
        recyclerView.setPage(page, distributor.getTotalPage());
        // Type 1 while more pages remain, 2 on the last: page 2 of 3 gives 1, page 3 of 3 gives 2.
        footerItem.setType(page < distributor.getTotalPage() ? 1 : 2);

        // While the footer is in the list, rows are inserted just before it. For example, [a, b,
        // footer] has size 3, so the new rows go in at index 2 and the footer stays last.
        list.addAll(list.contains(footerItem) ? list.size() - 1 : list.size(), distributor.getData());

        adapter.notifyDataSetChanged();

        setRefreshLoading(false, false);
    }

    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        // Only a failed load-more steps back: if page 3 fails, page returns to 2 and the next
        // load-more asks for 3 again. A failed refresh leaves page at 1.
        if (isLoading) page -= 1;
        setRefreshLoading(false, false);
    }

    @Override
    public void error(String msg) {
        ToastUtil.showShortToast(context, msg);
        if (isLoading) page -= 1;
        setRefreshLoading(false, false);
    }

    @Override
    public void showFailed(String msg) {
        ToastUtil.showShortToast(context, msg);
        if (isLoading) page -= 1;
        setRefreshLoading(false, false);
    }

    /**
     * Records whether a load-more is running, and stops both spinners only when neither a refresh
     * nor a load-more is starting; starting a refresh only clears isLoading.
     */
    private void setRefreshLoading(boolean isRefresh, boolean isLoadMore) {
        isLoading = isLoadMore;
        if (!isRefresh && !isLoadMore) {
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_dis) {
            // Without a token the login screen opens. Otherwise it opens the user's distributor
            // page or the application page, started for a result with request code 32.
            if (TextUtils.isEmpty(PrefUtil.getToken(context))) {
                StartActivityUtil.start(activity, LoginActivity.class);
            } else {
                Class target = hasJoin ? DistributeMyActivity.class : DistributorApplyActivity.class;
                StartActivityUtil.start(activity, this, target, 32);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK goes on to super; any other result returns early without calling it.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 32: {
                        // A successful request 32 marks the user as joined, whichever of the two
                        // screens was opened.
                        hasJoin = true;
                        tvDis.setText(R.string.dis_my);
                    }
                    break;
                    default: {
                    }
                    break;
                }
                break;
            default:
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * As an inner class it updates this fragment's hasJoin and tvDis, repeating the check from
     * initView when the distribution broadcast arrives.
     */
    class DisReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "com.global.tomorrow.distribution":
                        MyProfile persistedProfile = PrefJsonUtil.getProfile(context);
                        // Uses the context handed to onReceive, not the fragment's field, to read
                        // the token and the profile.
                        hasJoin = !TextUtils.isEmpty(PrefUtil.getToken(context)) && persistedProfile != null
                                && persistedProfile.isDistributor();
                        tvDis.setText(hasJoin ? R.string.dis_my : R.string.dis_join);
                        break;
                }
            }
        }
    }
}
