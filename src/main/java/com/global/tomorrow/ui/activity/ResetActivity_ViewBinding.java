/*
 * Connects ResetActivity's fields and click handling to the inflated layout. Five views are looked
 * up into the activity's fields, and tv_check and btn_ok each get a debounced listener that calls
 * onClick. unbind() clears the fields and both listeners and throws if called twice.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

/**
 * Binds the fields of ResetActivity and routes tv_check and btn_ok to its onClick.
 */
public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  private View[] clickViews;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // btn_ok is looked up only for its click. Because ResetActivity.onClick treats any id other
    // than tv_check as a reset, this array decides which views can start a reset.
    clickViews = new View[]{target.tvCheck, Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'")};
    for (View view : clickViews) {
      // The debounce stops a double tap from sending two code or reset requests from one gesture.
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
    ResetActivity target = this.target;
    // The target is cleared first, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhone = null;
    target.etCheck = null;
    target.tvCheck = null;
    target.etPassword = null;

    // Listeners are removed before the array is dropped; otherwise btn_ok, which has no field,
    // could not be reached again.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
