/*
 * A RecyclerView that asks its listener for the next page when the last item becomes visible
 * during a scroll. The caller keeps page and totalPage current with setPage, and must call
 * setLoading(false) when a page request ends; until then no further request fires.
 */
package com.global.tomorrow.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 描述：滑到最后一行时加载下一页。page < totalPage 且不在加载中才回调 onLoadMore，
 * 回调后处于加载中，直到调用者 setLoading(false)
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private OnLoadMoreListener listener;
    private boolean loading;
    private int page;
    private int totalPage;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPage(int page, int totalPage) {
        this.page = page;
        this.totalPage = totalPage;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager manager = getLayoutManager();
        // Works only with LinearLayoutManager and its subclasses, GridLayoutManager included. page
        // and totalPage both start at 0, so nothing fires until setPage gives a page below
        // totalPage.
        if (listener == null || loading || page >= totalPage || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        // Example: with 20 items, a last visible position of 19 triggers the load and 18 does not.
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() == manager.getItemCount() - 1) {
            // The flag is set before the callback, so a scroll arriving while the listener runs
            // cannot fire it twice.
            loading = true;
            listener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
