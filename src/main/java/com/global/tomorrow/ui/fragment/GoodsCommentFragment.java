/*
 * Shows the paged comments for one goods id in a LoadMoreRecyclerView, with a LoadingView for the
 * empty, loading and error states of the first page. GoodsCommentPresenter fetches each page by
 * id, page and pageSize and calls back show or one of the error methods. The list always ends with
 * a footer item after the first successful load, and each new page is inserted before it.
 * isLoading tells a load-more apart from the first load. A failed load-more rolls the page number
 * back so the same page is requested again.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.CommentBase;
import com.global.tomorrow.presenter.GoodsCommentPresenter;
import com.global.tomorrow.ui.adapter.CommentAdapter;
import com.global.tomorrow.ui.contract.GoodsCommentContract;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论详情
 *
 */

public class GoodsCommentFragment extends Fragment implements LoadMoreRecyclerView.OnLoadMoreListener, GoodsCommentContract.View {

    /**
     * Key under which newInstance stores the goods id that onCreate reads back.
     */
    public static final String ARGS_DATA = "args_data";

    LoadMoreRecyclerView recyclerView;
    LoadingView loadingView;

    private Context context;
    private Activity activity;
    private CommentAdapter adapter;
    private List<CommentBase.Data> list = new ArrayList<>();
    /**
     * Footer row kept last in the list. Its type is 1 while more pages remain and 2 on the last
     * page.
     */
    private CommentBase.Data footerItem = new CommentBase.Data();
    private GoodsCommentPresenter presenter;

    /**
     * Pages are numbered from 1. onLoadMore raises the number before requesting, and failures
     * lower it again.
     */
    private int page = 1;
    private int pageSize = 10;

    private String id;
    /**
     * True while a load-more is in flight, so results are appended rather than replacing the list.
     */
    private boolean isLoading = false;

    public GoodsCommentFragment() {}

    public static GoodsCommentFragment newInstance(String id) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_DATA, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built with newInstance, since the arguments bundle is read
        // without a null check.
        id = getArguments().getString(ARGS_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_comment, container, false);
        ButterKnife.bind(this, view);
        context = TomorrowApplication.getContext();
        activity = getActivity();
        presenter = new GoodsCommentPresenter();
        presenter.init(this);
        return view;
    }

    /**
     * Attaches the adapter before the first request, and then the load-more listener.
     */
    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommentAdapter(context, activity, list);
        recyclerView.setAdapter(adapter);
        footerItem.setType(1);
        presenter.start(id, page, pageSize);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request: after page 1, a load-more asks for page 2.
        ++page;
        setRefreshLoading(true);
        presenter.start(id, page, pageSize);
    }

    @Override
    public void show(CommentBase bean) {
        // First load: the list is reset to just the footer, so the insertion below lands before
        // it.
        if (!isLoading) {
            if (bean.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_comment);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        recyclerView.setPage(page, bean.getTotalPage());
        // With 3 total pages, page 1 sets type 1 and page 3 sets type 2.
        footerItem.setType(page < bean.getTotalPage() ? 1 : 2);
        // Inserts at size minus one, which is the slot before the footer. This relies on the
        // footer having been added by an earlier first load.
        list.addAll(list.size() - 1, bean.getData());
        adapter.notifyDataSetChanged();
        setRefreshLoading(false);
    }

    @Override
    public void loading() {
        if (!isLoading) {
            loadingView.loading();
        }
    }

    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        // A failed load-more of page 2 drops page back to 1, so the next load-more requests page 2
        // again. A failed first load shows the error view instead.
        if (isLoading) --page; else loadingView.loadError();
        setRefreshLoading(false);
    }

    @Override
    public void error(String msg) {
        ToastUtil.showShortToast(context, msg);
        if (isLoading) --page; else loadingView.loadError();
        setRefreshLoading(false);
    }

    @Override
    public void showFailed(String msg) {
        ToastUtil.showShortToast(context, msg);
        if (isLoading) --page; else loadingView.loadError();
        setRefreshLoading(false);
    }

    /**
     * Only false resets the recycler's loading state, which lets it trigger the next load-more.
     */
    private void setRefreshLoading(boolean isLoading) {
        this.isLoading = isLoading;
        if (!isLoading) {
            recyclerView.setLoading(false);
        }
    }

}
