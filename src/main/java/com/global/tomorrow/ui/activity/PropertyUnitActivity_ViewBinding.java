/*
 * Assigns PropertyUnitActivity's toolbar and two text fields from the layout for ButterKnife. It
 * binds no clicks, and unbind clears the fields and throws if called twice.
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

public class PropertyUnitActivity_ViewBinding implements Unbinder {
  private PropertyUnitActivity target;

  @UiThread
  public PropertyUnitActivity_ViewBinding(PropertyUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyUnitActivity_ViewBinding(PropertyUnitActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent, so the layout must contain toolbar, et_key and
    // et_value.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etKey = null;
    target.etValue = null;
  }
}
