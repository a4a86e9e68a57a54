/*
 * Looks up the toolbar and recycler view of a RateActivity in a view tree and stores them in its
 * fields. unbind clears both fields and drops the activity, and a second unbind throws.
 */
package com.global.tomorrow.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class RateActivity_ViewBinding implements Unbinder {
  private RateActivity target;

  public RateActivity_ViewBinding(RateActivity target) {
    // With no view given, the lookup starts from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RateActivity_ViewBinding(RateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
