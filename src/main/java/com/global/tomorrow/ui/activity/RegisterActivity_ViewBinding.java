/*
 * Connects RegisterActivity's form fields and click handling to the inflated layout. Ten views are
 * looked up into the activity's fields, and five clickable views each get a debounced listener
 * that passes the clicked view to onClick. unbind() resets all ten fields and every listener, and
 * throws if called twice.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

/**
 * Binds the form of RegisterActivity and routes tv_country, tv_check, btn_ok, tv_office and
 * tv_login to its onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View[] clickViews;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when its id is missing or has another
    // type, so the layout must contain all of these views.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    // tv_office is looked up only here for its clicks and is not stored in any activity field. The
    // other four are the same objects already bound above.
    clickViews = new View[]{target.tvCountry, target.tvCheck, target.btnOk,
        Utils.findRequiredView(source, R.id.tv_office, "method 'onClick'"), target.tvLogin};
    // Every view calls the same onClick with itself as the argument, so telling the views apart is
    // left to that method.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and clearing the field first makes a second unbind() throw.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountry = null;
    target.etName = null;
    target.etId = null;
    target.etEmail = null;
    target.etCheck = null;
    target.tvCheck = null;
    target.etPassword = null;
    target.checkBox = null;
    target.tvLogin = null;
    target.btnOk = null;

    // The array is the only reference to the tv_office view, so its listener can only be removed
    // through this loop.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
