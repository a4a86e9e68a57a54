/*
 * Fills PaymentChannelActivity's toolbar, tvPrice and three row fields, and puts click listeners
 * on six views: the wechat, alipay, paypal, dis, seller and card rows. Each listener forwards the
 * view to target.onClick, whose switch acts only on the rl_wechat and rl_alipay ids. The clicked
 * views are kept in fields so that unbind can detach their listeners before clearing the
 * activity's fields. DebouncingOnClickListener suppresses repeated rapid clicks on the rows.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class PaymentChannelActivity_ViewBinding implements Unbinder {
  private PaymentChannelActivity target;

  /**
   * These references exist only so that unbind can remove the listeners it attached.
   */
  private View wechatClickView;
  private View alipayClickView;
  private View paypalClickView;
  private View disClickView;
  private View sellerClickView;
  private View cardClickView;

  @UiThread
  public PaymentChannelActivity_ViewBinding(PaymentChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentChannelActivity_ViewBinding(final PaymentChannelActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // One lookup serves both the field assignment and the listener, and castView checks the view's
    // type against RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onClick'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paypal, "field 'rlPaypal' and method 'onClick'");
    target.rlPaypal = Utils.castView(view, R.id.rl_paypal, "field 'rlPaypal'", RelativeLayout.class);
    paypalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_dis, rl_seller and rl_card get a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_dis, "method 'onClick'");
    disClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seller, "method 'onClick'");
    sellerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onClick'");
    cardClickView = view;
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
    PaymentChannelActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPrice = null;
    target.rlWechat = null;
    target.rlAlipay = null;
    target.rlPaypal = null;

    // Clearing each listener drops the views' references to the anonymous listeners that capture
    // the activity.
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    paypalClickView.setOnClickListener(null);
    paypalClickView = null;
    disClickView.setOnClickListener(null);
    disClickView = null;
    sellerClickView.setOnClickListener(null);
    sellerClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
  }
}
