/*
 * ButterKnife view binding for NavHomeFragment: the constructor finds the refresh layout and the
 * load-more recycler view by id in the inflated view and writes them into the fragment's fields,
 * and unbind sets those fields back to null.
 */
package com.global.tomorrow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;

public class NavHomeFragment_ViewBinding implements Unbinder {
  private NavHomeFragment target;

  @UiThread
  public NavHomeFragment_ViewBinding(NavHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent, naming the field in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavHomeFragment target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
