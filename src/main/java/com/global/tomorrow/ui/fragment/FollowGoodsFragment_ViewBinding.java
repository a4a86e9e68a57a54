/*
 * Looks up the five views FollowGoodsFragment uses and assigns them to its fields with a type
 * check, then nulls those fields again in unbind. ButterKnife.bind in onCreateView creates this
 * binding before initView reads the fields, and unbind may be called once, since it throws when
 * the target is already cleared.
 */
package com.global.tomorrow.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadingView;

public class FollowGoodsFragment_ViewBinding implements Unbinder {
  private FollowGoodsFragment target;

  public FollowGoodsFragment_ViewBinding(FollowGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.follow_go, "field 'go'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.tvCount = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.go = null;
  }
}
