package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

/**
 * Binds the type tabs, the list and its loading view.
 */
public class ActivitiesManagerActivity_ViewBinding implements Unbinder {
  private ActivitiesManagerActivity target;

  @UiThread
  public ActivitiesManagerActivity_ViewBinding(ActivitiesManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesManagerActivity_ViewBinding(ActivitiesManagerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
