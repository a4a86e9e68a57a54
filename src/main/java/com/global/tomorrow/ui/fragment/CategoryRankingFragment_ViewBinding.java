/*
 * Stores the layout's recycler view into CategoryRankingFragment's field at construction and nulls
 * that field on unbind. Binding throws when the layout lacks that id or the view is not a
 * RecyclerView. Calling unbind a second time throws IllegalStateException, because target is
 * already null.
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
 * Binds the category grid of CategoryRankingFragment.
 */
public class CategoryRankingFragment_ViewBinding implements Unbinder {
  private CategoryRankingFragment target;

  @UiThread
  public CategoryRankingFragment_ViewBinding(CategoryRankingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above catch a second call.
    this.target = null;

    target.recyclerView = null;
  }
}
