/*
 * Connects the view fields of DistributeGoodsActivity to the views with matching ids under a
 * source view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as the source, so it must run after setContentView has inflated the layout.
 */
package com.global.tomorrow.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

public class DistributeGoodsActivity_ViewBinding implements Unbinder {
  private DistributeGoodsActivity target;

  public DistributeGoodsActivity_ViewBinding(DistributeGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributeGoodsActivity_ViewBinding(DistributeGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'head'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'username'", TextView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'currency'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
    target.rlhead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlhead'", RelativeLayout.class);
    target.llbody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llbody'", LinearLayout.class);
    target.count1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'count1'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributeGoodsActivity target = this.target;
    // unbind may run once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first means the binding no longer refers to the activity.
    this.target = null;

    // After these assignments, all twelve view fields of the activity are null.
    target.toolbar = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingView = null;
    target.head = null;
    target.username = null;
    target.currency = null;
    target.total = null;
    target.rlhead = null;
    target.llbody = null;
    target.count1 = null;
  }
}
