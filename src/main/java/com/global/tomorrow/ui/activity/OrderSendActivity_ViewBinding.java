/*
 * Fills OrderSendActivity's toolbar, etName and etNumber fields by looking up their ids in a root
 * view, and nulls them again in unbind. The one-argument constructor uses the window's decor view
 * as that root. The quoted field name is passed for the error that ButterKnife raises when a
 * required view is missing.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class OrderSendActivity_ViewBinding implements Unbinder {
  private OrderSendActivity target;

  @UiThread
  public OrderSendActivity_ViewBinding(OrderSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSendActivity_ViewBinding(OrderSendActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSendActivity target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etNumber = null;
  }
}
