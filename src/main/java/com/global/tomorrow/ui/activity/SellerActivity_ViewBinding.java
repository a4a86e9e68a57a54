/*
 * Wires SellerActivity's layout to its fields: each view is found by id under a root view, checked
 * against its declared type, and stored in the activity's field. The apply text, the edit button
 * and the buyer link each get a DebouncingOnClickListener that forwards to SellerActivity.onClick.
 * unbind reverses this by nulling every field and listener, and a second unbind call throws.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadingView;

public class SellerActivity_ViewBinding implements Unbinder {
  private SellerActivity target;

  private View tvApplyView;
  private View btnEditView;
  private View tvBuyerView;

  @UiThread
  public SellerActivity_ViewBinding(SellerActivity target) {
    // Uses the window's decor view as the root, so every id must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerActivity_ViewBinding(final SellerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slSeller = Utils.findRequiredViewAsType(source, R.id.sl_seller, "field 'slSeller'", LinearLayout.class);
    target.llNoSeller = Utils.findRequiredViewAsType(source, R.id.ll_no_seller, "field 'llNoSeller'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // One lookup serves both the tvApply field and its click listener; the view is also kept in
    // tvApplyView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, which keeps a double tap
    // from starting SellerApplyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.sellimg = Utils.findRequiredViewAsType(source, R.id.sell_img, "field 'sellimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.triangleLeft = Utils.findRequiredViewAsType(source, R.id.triangle_left, "field 'triangleLeft'", TextView.class);
    target.triangleCenter = Utils.findRequiredViewAsType(source, R.id.triangle_center, "field 'triangleCenter'", TextView.class);
    target.triangleRight = Utils.findRequiredViewAsType(source, R.id.triangle_right, "field 'triangleRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // tv_buyer has no field in the activity; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_buyer, "method 'onClick'");
    tvBuyerView = view;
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
    SellerActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a repeated unbind
    // fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.slSeller = null;
    target.llNoSeller = null;
    target.loadingView = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvBalance = null;
    target.tvApply = null;
    target.tvTips = null;
    target.sellimg = null;
    target.btnEdit = null;
    target.tvKind = null;
    target.triangleLeft = null;
    target.triangleCenter = null;
    target.triangleRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    tvBuyerView.setOnClickListener(null);
    tvBuyerView = null;
  }
}
