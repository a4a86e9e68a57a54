/*
 * Shows the seller's own goods in pages, either in a chosen sort order or filtered by a search
 * keyword, through SellerGoodsPresenter. The list holds the goods rows plus one footer item. Once
 * the first page arrives, the footer is always the last entry, and its type says whether more
 * pages exist. isLoading separates a next-page load, whose rows are appended, from a fresh load,
 * which replaces the list. Tapping a row offers edit or delete. Deleting goes through
 * GoodsDelPresenter and removes the row in place; a successful edit, a sort choice, a search or
 * closing the search all restart from page 1.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.model.entity.GoodsItem;
import com.global.tomorrow.presenter.GoodsDelPresenter;
import com.global.tomorrow.presenter.SellerGoodsPresenter;
import com.global.tomorrow.ui.adapter.GoodsManagerAdapter;
import com.global.tomorrow.ui.contract.DeleteContract;
import com.global.tomorrow.ui.contract.SellerGoodsContract;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;
import com.global.tomorrow.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家中心 - 商品管理：分页列出我的商品（排序或搜索），点击一行编辑或删除
 */
public class GoodsManagerActivity extends BaseActivity implements SellerGoodsContract.View, DeleteContract.View,
        GoodsManagerAdapter.OnItemClickListener, LoadMoreRecyclerView.OnLoadMoreListener, SearchView.SearchListener {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * GoodsManagerActivity_ViewBinding, so they are null before that call.
     */
    Toolbar toolbar;
    SearchView searchView;
    TextView tvSort;
    LoadMoreRecyclerView recyclerView;
    LoadingView loadingView;

    private Context context;
    private Activity activity;
    private SellerGoodsPresenter presenter;
    private GoodsDelPresenter delPresenter;
    private GoodsManagerAdapter adapter;
    /**
     * Backing list shared with the adapter; after a fresh load it is goods rows followed by
     * footerItem, so a size of 1 means no goods are shown.
     */
    private List<GoodsItem> list = new ArrayList<>();
    /**
     * A single footer instance is reused across loads; show() switches its type between
     * TYPE_FOOTER_LOAD and TYPE_FOOTER_FULL.
     */
    private GoodsItem footerItem = new GoodsItem();
    /**
     * One-based page number sent to the presenter; reload() sets it back to 1 and onLoadMore()
     * advances it before requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * One-based sort code: the dialog's item index plus one, so the first entry of
     * R.array.goods_sort gives 1.
     */
    private int sort = 1;
    private String q; //搜索关键字, 为空时按排序列出
    /**
     * True only while a next-page request is pending; it makes show() append instead of replacing
     * the list, and it makes loading() skip the full-screen spinner.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manager);
        // Fills the view fields; initView reads them, so it relies on this binding having run.
        ButterKnife.bind(this);
        delPresenter = new GoodsDelPresenter();
        delPresenter.init(this);
        presenter = new SellerGoodsPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, R.string.seller_manage_goods);
        searchView.setSearchListener(this);
        footerItem.setType(GoodsItem.TYPE_FOOTER_LOAD);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GoodsManagerAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        load();
    }

    private void load() {
        // A null or empty keyword means list by sort; otherwise the keyword query is sent and sort
        // is not passed.
        if (TextUtils.isEmpty(q)) {
            presenter.start(page, pageSize, sort);
        } else {
            presenter.start(page, pageSize, q);
        }
    }

    /**
     * 重新从第一页加载
     */
    private void reload() {
        // Resetting isLoading makes the next show() treat the response as a fresh list and clear
        // the old rows.
        page = 1;
        isLoading = false;
        load();
    }

    /**
     * Bound only to tv_sort by the view binding; it opens a chooser built from R.array.goods_sort.
     */
    public void onClick(View view) {
        final String[] goodsSort = getResources().getStringArray(R.array.goods_sort);
        new AlertDialog.Builder(this).setItems(goodsSort, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which 0 gives sort 1, which 2 gives sort 3, and so on.
                sort = which + 1;
                tvSort.setText(goodsSort[which]);
                // The keyword is cleared because load() prefers q over sort; without this, a sort
                // choice would have no effect while a search is active.
                q = null;
                reload();
            }
        }).create().show();
    }

    @Override
    public void onItemClick(final int position) {
        // The id is read now, while position still points at the tapped row, and the dialogs below
        // use this captured value.
        final String id = list.get(position).getId();
        new AlertDialog.Builder(this).setItems(new String[]{getString(R.string.publish_edit), getString(R.string.publish_delete)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is edit and item 1 is delete, matching the array passed to
                        // setItems.
                        if (which == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            // Request code 1 is the one onActivityResult checks before reloading
                            // after a successful edit.
                            StartActivityUtil.start(activity, GoodsEditActivity.class, bundle, 1);
                            return;
                        }
                        new AlertDialog.Builder(activity)
                                .setTitle(R.string.system_delete_msg)
                                .setNegativeButton(R.string.system_cancel, null)
                                .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        delPresenter.delete(id, 1);
                                    }
                                }).create().show();
                    }
                }).create().show();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and isLoading makes the response append below
        // the rows already shown.
        page++;
        isLoading = true;
        load();
    }

    @Override
    public void show(GoodsBase goodsBase) {
        // On a fresh load the list is rebuilt as just the footer, and the empty view shows when
        // the server reports 0 pages.
        if (!isLoading) {
            if (goodsBase.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_goods);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        // Passes the current and total page counts to the list, which is expected to stop asking
        // for more when they meet.
        recyclerView.setPage(page, goodsBase.getTotalPage());
        // Example: page 2 of 3 keeps TYPE_FOOTER_LOAD; page 3 of 3 gives TYPE_FOOTER_FULL; with 0
        // total pages, page 1 is not less than 0, so it is FULL.
        footerItem.setType(page < goodsBase.getTotalPage() ? GoodsItem.TYPE_FOOTER_LOAD : GoodsItem.TYPE_FOOTER_FULL);
        // Inserts the new rows just before the footer; with [a, b, footer] the size is 3, so the
        // rows go in at index 2 and the footer stays last.
        list.addAll(list.size() - 1, goodsBase.getData());
        adapter.notifyDataSetChanged();
        setLoaded();
    }

    /**
     * 删除成功：按 id 移除该行
     */
    @Override
    public void delete(String id) {
        // Removes only the first row whose id matches, and notifies just that position so the
        // removal can animate.
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                list.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        // Only the footer is left, so the empty message is shown.
        if (list.size() == 1) {
            loadingView.noData(R.string.tips_no_goods);
        } else {
            loadingView.setGone();
        }
        ToastUtil.showShortToast(context, R.string.profile_del_succeed);
    }

    @Override
    public void loading() {
        // Next-page loads rely on the list's own loading state, so the full-screen spinner appears
        // only for fresh loads.
        if (!isLoading) {
            loadingView.loading();
        }
    }

    @Override
    public void networkError() {
        error(context.getString(R.string.toast_network_error));
    }

    @Override
    public void error(String msg) {
        ToastUtil.showShortToast(context, msg);
        // With no goods rows on screen (empty list or just the footer), the error view takes over;
        // otherwise the rows already shown stay visible and only the toast reports the failure.
        if (list.size() <= 1) {
            loadingView.loadError();
        } else {
            loadingView.setGone();
        }
        // Clears the loading flags on failure too, so scrolling to the end can trigger another
        // load.
        setLoaded();
    }

    @Override
    public void showFailed(String msg) {
        error(msg);
    }

    private void setLoaded() {
        isLoading = false;
        // Tells the list its load has finished so it can fire onLoadMore again.
        recyclerView.setLoading(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the edit screen started from onItemClick; a cancelled edit does not
        // reload.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            reload();
        }
    }

    @Override
    public void onSearch(String search) {
        // The sort value is kept but ignored by load() while the keyword is non-empty.
        q = search;
        reload();
    }

    @Override
    public void onClose() {
        // Clearing the keyword makes load() go back to listing by the current sort.
        q = null;
        reload();
    }

    /**
     * Typing alone does not search; only onSearch and onClose change the query.
     */
    @Override
    public void onTextChanged(String text) {
    }
}
