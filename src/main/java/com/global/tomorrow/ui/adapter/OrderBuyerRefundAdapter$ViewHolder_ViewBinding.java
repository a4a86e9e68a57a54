/*
 * Looks up the goods row's image and four text views under source and stores them in the
 * ViewHolder. unbind clears them in the same order. The binding holds no listeners, since the
 * row's click handler is set in the holder's own constructor, so unbind only has fields to null.
 */
package com.global.tomorrow.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class OrderBuyerRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderBuyerRefundAdapter.ViewHolder target;

  @UiThread
  public OrderBuyerRefundAdapter$ViewHolder_ViewBinding(OrderBuyerRefundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the named class. Otherwise it throws, quoting the
    // field name passed here.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBuyerRefundAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvProperty = null;
    target.tvCount = null;
  }
}
