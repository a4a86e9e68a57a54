/*
 * Fills the shop header holder's two text fields by id from the inflated row, and unbind nulls
 * them. A second unbind throws, because the first one set target to null.
 */
package com.global.tomorrow.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class OrderBuyerRefundAdapter$ShopHolder_ViewBinding implements Unbinder {
  private OrderBuyerRefundAdapter.ShopHolder target;

  @UiThread
  public OrderBuyerRefundAdapter$ShopHolder_ViewBinding(OrderBuyerRefundAdapter.ShopHolder target,
      View source) {
    this.target = target;

    // tv_name is also used by the goods layout. Each lookup searches only under its own source
    // row, so the two never collide.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBuyerRefundAdapter.ShopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
  }
}
