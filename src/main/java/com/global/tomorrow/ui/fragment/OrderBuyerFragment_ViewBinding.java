/*
 * ButterKnife binding for OrderBuyerFragment: the constructor finds the recycler view, refresh
 * layout and loading view in the inflated layout and assigns them to the fragment's fields,
 * failing if an id is missing or has another view type. unbind sets those fields back to null.
 */
package com.global.tomorrow.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

public class OrderBuyerFragment_ViewBinding implements Unbinder {
  private OrderBuyerFragment target;

  public OrderBuyerFragment_ViewBinding(OrderBuyerFragment target, View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
            SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'",
        LoadingView.class);
  }

  @Override public void unbind() {
    OrderBuyerFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingView = null;
  }
}
