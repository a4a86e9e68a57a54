/*
 * Wires five views in a ManageGoodsFragment layout to its OnClick method, and unwires them again.
 * The constructor finds each required view by id, keeps it in a field, and attaches a
 * DebouncingOnClickListener that passes the clicked view to target.OnClick. unbind detaches every
 * listener and drops the references. No view is stored on the fragment itself, only the click
 * wiring.
 */
package com.global.tomorrow.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class ManageGoodsFragment_ViewBinding implements Unbinder {
  private ManageGoodsFragment target;

  /**
   * Each clickable view is held in its own field so that unbind can remove its listener later.
   */
  private View view2131296989;

  private View view2131296959;

  private View view2131297003;

  private View view2131297014;

  private View view2131296875;

  public ManageGoodsFragment_ViewBinding(final ManageGoodsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish_goods, "method 'OnClick'");
    view2131296989 = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final and captured here, so each listener keeps the fragment reachable until
        // unbind removes it.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manger_goods, "method 'OnClick'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "method 'OnClick'");
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_money, "method 'OnClick'");
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "method 'OnClick'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes that still hold the fragment.
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
  }
}
