/*
 * Connects OrderBuyerRefundAdapter's bottom-row holder to its layout through ButterKnife. The
 * constructor looks up each required view under source, stores it in the holder's fields, and
 * sends clicks on the three buttons to the holder's onClick. unbind reverses all of this: it nulls
 * the holder's fields and detaches the button listeners. The constructor must run first, and
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.global.tomorrow.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class OrderBuyerRefundAdapter$BottomHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is also the marker that the
   * bindings are already cleared.
   */
  private OrderBuyerRefundAdapter.BottomHolder target;

  /**
   * Holds btn_one's view, assigned in the constructor, so unbind can remove its click listener
   * later. The next two fields do the same for btn_two and btn_three.
   */
  private View view2131296347;

  private View view2131296363;

  private View view2131296361;

  @UiThread
  public OrderBuyerRefundAdapter$BottomHolder_ViewBinding(final OrderBuyerRefundAdapter.BottomHolder target,
      View source) {
    this.target = target;

    // Reused for each button: findRequiredView fetches it once, castView types it for the holder
    // field, and the same object then receives the listener.
    View view;
    // If the layout lacks the id, the lookup fails with an exception, and the description string
    // names the missing field in the message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'rlOperate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onClick'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", Button.class);
    view2131296347 = view;
    // The listener captures the final target parameter and passes on the clicked view, so
    // BottomHolder.onClick can tell the buttons apart by id. DebouncingOnClickListener drops rapid
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onClick'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'onClick'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRefundTips = Utils.findRequiredViewAsType(source, R.id.tv_refund_tips, "field 'tvRefundTips'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBuyerRefundAdapter.BottomHolder target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvCount = null;
    target.rlOperate = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.tvRefundTips = null;
    target.tvRefundStatus = null;
    target.tvRefundPrice = null;

    // Removing the listeners drops the anonymous listeners' hold on the holder, so the buttons no
    // longer reach it.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
