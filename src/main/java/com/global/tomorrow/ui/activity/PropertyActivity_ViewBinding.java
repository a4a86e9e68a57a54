/*
 * Binds PropertyActivity's views for ButterKnife. It finds each view by id in the window's decor
 * view, assigns the activity's fields, and routes clicks on iv_property and btn_add to onClick.
 * unbind reverses all of this and may run only once.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.CustomerEditText;

public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  /**
   * Kept so that unbind can remove the click listener from iv_property. view7f09003b does the same
   * for btn_add.
   */
  private View view7f090123;

  private View view7f09003b;

  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    // The one-argument form searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing from the layout, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_property, "field 'ivProperty' and method 'onClick'");
    target.ivProperty = Utils.castView(view, R.id.iv_property, "field 'ivProperty'", ImageView.class);
    view7f090123 = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", CustomerEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view7f09003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields and listeners are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivProperty = null;
    target.etPrice = null;
    target.recyclerView = null;

    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f09003b.setOnClickListener(null);
    view7f09003b = null;
  }
}
