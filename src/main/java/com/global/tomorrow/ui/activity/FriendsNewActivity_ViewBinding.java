/*
 * Assigns the toolbar, recycler view and loading view from the layout of FriendsNewActivity to its
 * fields when ButterKnife.bind runs, and clears them in unbind().
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadingView;

public class FriendsNewActivity_ViewBinding implements Unbinder {
  private FriendsNewActivity target;

  @UiThread
  public FriendsNewActivity_ViewBinding(FriendsNewActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsNewActivity_ViewBinding(FriendsNewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // loadingView is required, so a layout without loading_view fails here with an exception
    // naming the field.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsNewActivity target = this.target;
    // Clearing target first turns a repeated unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
