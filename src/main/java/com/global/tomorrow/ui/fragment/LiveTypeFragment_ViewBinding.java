/*
 * Puts the layout's recycler view into LiveTypeFragment's field when constructed and nulls it
 * again on unbind. A missing id or a view of another type makes binding throw. unbind may run once
 * only: target is then null, and a repeat call throws IllegalStateException.
 */
package com.global.tomorrow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

/**
 * Binds the picker's list.
 */
public class LiveTypeFragment_ViewBinding implements Unbinder {
  private LiveTypeFragment target;

  @UiThread
  public LiveTypeFragment_ViewBinding(LiveTypeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
