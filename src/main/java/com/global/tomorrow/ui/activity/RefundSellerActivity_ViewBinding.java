/*
 * Binds the four @BindView fields of RefundSellerActivity by looking up each view by id under a
 * root view, and unbind sets them back to null. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

public class RefundSellerActivity_ViewBinding implements Unbinder {
  private RefundSellerActivity target;

  @UiThread
  public RefundSellerActivity_ViewBinding(RefundSellerActivity target) {
    // Delegates with the decor view so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundSellerActivity_ViewBinding(RefundSellerActivity target, View source) {
    this.target = target;

    // The quoted field name identifies which binding is meant if the required view is absent or of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    RefundSellerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingView = null;
  }
}
