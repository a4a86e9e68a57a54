/*
 * Binds the footer holder's single FooterLoading view from the inflated row, and unbind clears it
 * again. unbind throws if called a second time, because target is already null.
 */
package com.global.tomorrow.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.FooterLoading;

public class OrderBuyerRefundAdapter$FooterHolder_ViewBinding implements Unbinder {
  private OrderBuyerRefundAdapter.FooterHolder target;

  @UiThread
  public OrderBuyerRefundAdapter$FooterHolder_ViewBinding(OrderBuyerRefundAdapter.FooterHolder target,
      View source) {
    this.target = target;

    // A missing footer id, or a view of another class, fails with an exception that names
    // footerLoading.
    target.footerLoading = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footerLoading'", FooterLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBuyerRefundAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerLoading = null;
  }
}
