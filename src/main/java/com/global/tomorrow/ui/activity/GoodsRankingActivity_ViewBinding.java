/*
 * Binds GoodsRankingActivity's toolbar, header, list, refresh layout, loading view, feature image
 * and five tab views by id. All five tabs share one debouncing listener that forwards to the
 * activity's onClick. The listeners are reached through the activity's fields, so unbind()
 * detaches them first and only then nulls the fields. A second unbind() throws.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

/**
 * Fills the view fields of GoodsRankingActivity and routes clicks on the five tabs to its onClick.
 */
public class GoodsRankingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are already gone.
   */
  private GoodsRankingActivity target;

  @UiThread
  public GoodsRankingActivity_ViewBinding(GoodsRankingActivity target) {
    // Uses the decor view as the lookup root, so every required id must be in the window once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRankingActivity_ViewBinding(final GoodsRankingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The list is looked up by R.id.recyclerView, so the layout must use that exact id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvFeatureT = Utils.findRequiredViewAsType(source, R.id.tv_feature_t, "field 'tvFeatureT'", TextView.class);
    target.tvFeatureL = Utils.findRequiredViewAsType(source, R.id.tv_feature_l, "field 'tvFeatureL'", TextView.class);
    target.tvFeatureR = Utils.findRequiredViewAsType(source, R.id.tv_feature_r, "field 'tvFeatureR'", TextView.class);
    // The two bottom tabs map onto the tv_feature_b_left and tv_feature_b_right ids, though their
    // fields are named tvBottomLeft and tvBottomRight.
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_feature_b_left, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_feature_b_right, "field 'tvBottomRight'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.ivFeature = Utils.findRequiredViewAsType(source, R.id.iv_feature, "field 'ivFeature'", ImageView.class);
    // The five tabs: the three attribute tabs and the two sort tabs.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Listeners are attached through the fields, which is why all the lookups above must run
    // first.
    target.tvFeatureT.setOnClickListener(listener);
    target.tvFeatureL.setOnClickListener(listener);
    target.tvFeatureR.setOnClickListener(listener);
    target.tvBottomLeft.setOnClickListener(listener);
    target.tvBottomRight.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed while the fields still hold the views; nulling the fields first would
    // make these calls throw NullPointerException.
    target.tvFeatureT.setOnClickListener(null);
    target.tvFeatureL.setOnClickListener(null);
    target.tvFeatureR.setOnClickListener(null);
    target.tvBottomLeft.setOnClickListener(null);
    target.tvBottomRight.setOnClickListener(null);
    // Fields are nulled only after the listeners are gone, so the activity keeps no references to
    // views after unbinding.
    target.toolbar = null;
    target.rlTop = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvFeatureT = null;
    target.tvFeatureL = null;
    target.tvFeatureR = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.loadingView = null;
    target.ivFeature = null;
  }
}
