/*
 * Connects the personal tab's layout to NavPersonalFragment. The constructor looks up each view by
 * id, stores it in the fragment's matching field, and attaches one debouncing listener to every id
 * in CLICKS. That listener forwards each tap to the fragment's onClick. The tapped views are kept
 * in clickViews so unbind can detach the listener before nulling every field it set. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.global.tomorrow.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

/**
 * Binds the personal tab's views and routes its entry rows to onClick.
 */
public class NavPersonalFragment_ViewBinding implements Unbinder {
  /**
   * These ids route taps to onClick, in the order clickViews holds them. Its 17 entries set
   * clickViews' size. Some of them, such as iv_icon, tv_username and the ll_ rows, are also bound
   * to fields below, so those views get both a field and the listener.
   */
  private static final int[] CLICKS = {R.id.iv_icon, R.id.tv_username, R.id.rl_payment, R.id.rl_send,
      R.id.rl_delivery, R.id.rl_rate, R.id.rl_custom, R.id.rl_shopping_cart, R.id.rl_follow_goods, R.id.tv_seller,
      R.id.rl_all_order, R.id.ll_delivery, R.id.ll_rate, R.id.ll_payment, R.id.ll_sent, R.id.ll_custom, R.id.my_dis};

  /**
   * Set by the constructor and nulled by unbind; null afterwards marks the bindings as cleared.
   */
  private NavPersonalFragment target;

  /**
   * The clicked views, kept so unbind can detach their listeners.
   */
  private View[] clickViews = new View[CLICKS.length];

  public NavPersonalFragment_ViewBinding(final NavPersonalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout or its view is not of the
    // given class, so a layout change that drops or retypes any of these views fails here, at bind
    // time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_payment_count, "field 'tvPaymentCount'", TextView.class);
    target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", TextView.class);
    target.tvDeliveryCount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count, "field 'tvDeliveryCount'", TextView.class);
    target.tvRateCount = Utils.findRequiredViewAsType(source, R.id.tv_rate_count, "field 'tvRateCount'", TextView.class);
    target.tvCustomCount = Utils.findRequiredViewAsType(source, R.id.tv_custom_count, "field 'tvCustomCount'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvLiveCount = Utils.findRequiredViewAsType(source, R.id.tv_liv_count, "field 'tvLiveCount'", TextView.class);
    target.rlShoppingCart = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'rlShoppingCart'", ImageView.class);
    target.rlFollowGoods = Utils.findRequiredViewAsType(source, R.id.rl_follow_goods, "field 'rlFollowGoods'", ImageView.class);
    // rl_live is bound as a field only. It is not in CLICKS, so this binding routes none of its
    // taps to onClick.
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.pcount = Utils.findRequiredViewAsType(source, R.id.pcount, "field 'pcount'", TextView.class);
    target.scount = Utils.findRequiredViewAsType(source, R.id.scount, "field 'scount'", TextView.class);
    target.rcount = Utils.findRequiredViewAsType(source, R.id.rcount, "field 'rcount'", TextView.class);
    target.dcount = Utils.findRequiredViewAsType(source, R.id.dcount, "field 'dcount'", TextView.class);
    target.ccount = Utils.findRequiredViewAsType(source, R.id.ccount, "field 'ccount'", TextView.class);
    // The ll_ rows are looked up twice, once here by type and once in the loop below; both lookups
    // search the same view tree and return the same view.
    target.llpayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llpayment'", LinearLayout.class);
    target.llsent = Utils.findRequiredViewAsType(source, R.id.ll_sent, "field 'llsent'", LinearLayout.class);
    target.lldelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'lldelivery'", LinearLayout.class);
    target.llrate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llrate'", LinearLayout.class);
    target.llcustom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'llcustom'", LinearLayout.class);
    // One debouncing listener serves every entry; its enabled flag is shared by all instances anyway.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged, so onClick receives a view whose id is one of
        // CLICKS.
        target.onClick(p0);
      }
    };
    for (int i = 0; i < CLICKS.length; i++) {
      // findRequiredView throws on a missing id, just like the typed lookups; the description
      // names the onClick method instead of a field and appears in that error.
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    NavPersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail the check above instead of
    // running again.
    this.target = null;

    target.ivIcon = null;
    target.tvUsername = null;
    target.tvPaymentCount = null;
    target.tvSendCount = null;
    target.tvDeliveryCount = null;
    target.tvRateCount = null;
    target.tvCustomCount = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvCartCount = null;
    target.tvGoodsCount = null;
    target.tvLiveCount = null;
    target.rlShoppingCart = null;
    target.rlFollowGoods = null;
    target.rlLive = null;
    target.tvSeller = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.pcount = null;
    target.scount = null;
    target.rcount = null;
    target.dcount = null;
    target.ccount = null;
    target.llpayment = null;
    target.llsent = null;
    target.lldelivery = null;
    target.llrate = null;
    target.llcustom = null;

    // The constructor filled every slot in step with CLICKS, so each one holds a view here.
    // Detaching the listener stops taps on views that outlive the binding from reaching the
    // fragment; nulling the slot drops the array's hold on the view.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
