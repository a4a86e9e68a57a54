/*
 * Connects ProfileActivity's fields and click handling to the inflated layout. Six views are
 * looked up into the activity's fields. Five views, three of them already bound as fields plus the
 * password and logout views, get one debounced listener each that calls onClick, where the view id
 * decides the action. unbind() clears the fields and listeners and throws if called twice.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

/**
 * Binds the rows of ProfileActivity and routes the avatar, birthday, mobile, password and log out
 * views to its onClick.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Holds every view given a listener, so unbind can detach them without separate fields. The
   * order has no effect because onClick dispatches by view id.
   */
  private View[] clickViews;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // tv_password and btn_logout are looked up only for clicks and have no matching field in the
    // activity.
    clickViews = new View[]{target.ivIcon, target.tvBirthday, target.tvMobile,
        Utils.findRequiredView(source, R.id.tv_password, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'")};
    for (View view : clickViews) {
      // Each listener is debounced, so a quick double tap opens the picker or a dialog once.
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
    ProfileActivity target = this.target;
    // The target is cleared before anything else, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvBirthday = null;
    target.tvMobile = null;

    // Listeners go first, then the array, so no view keeps a path back to the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
