/*
 * Connects RefundBuyerActivity to its toolbar, paging list, swipe-refresh container and loading
 * view by id, and unbind sets all four fields back to null. The target is kept only until unbind,
 * so a second unbind finds it null and throws.
 */
package com.global.tomorrow.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

public class RefundBuyerActivity_ViewBinding implements Unbinder {
  private RefundBuyerActivity target;

  public RefundBuyerActivity_ViewBinding(RefundBuyerActivity target) {
    // Starts the search at the window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public RefundBuyerActivity_ViewBinding(RefundBuyerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    RefundBuyerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call fails at once.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingView = null;
  }
}
