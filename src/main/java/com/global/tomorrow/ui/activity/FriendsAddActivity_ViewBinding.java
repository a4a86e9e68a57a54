/*
 * Binds the six views that FriendsAddActivity declares with @BindView. Each view is looked up by
 * id under a root view and assigned to the matching field, and unbind() sets them all back to
 * null.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.SearchView;

public class FriendsAddActivity_ViewBinding implements Unbinder {
  private FriendsAddActivity target;

  @UiThread
  public FriendsAddActivity_ViewBinding(FriendsAddActivity target) {
    // Without an explicit root, the search starts at the activity window's decor view, so the
    // content view must already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsAddActivity_ViewBinding(FriendsAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, and the quoted field
    // name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsAddActivity target = this.target;
    // target is cleared before the fields, so calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchView = null;
    target.rlUser = null;
    target.tvUser = null;
    target.ivUser = null;
    target.tvName = null;
  }
}
