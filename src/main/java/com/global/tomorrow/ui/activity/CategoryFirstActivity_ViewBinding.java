/*
 * Assigns CategoryFirstActivity's toolbar, tab layout and pager from the layout by id, and nulls
 * them on unbind. The one-argument constructor looks them up under the window's decor view.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

/**
 * Binds the toolbar and the first-level category tabs with their pager.
 */
public class CategoryFirstActivity_ViewBinding implements Unbinder {
  private CategoryFirstActivity target;

  @UiThread
  public CategoryFirstActivity_ViewBinding(CategoryFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryFirstActivity_ViewBinding(CategoryFirstActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with the quoted field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFirstActivity target = this.target;
    // Clearing target marks the binding as spent, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
