/*
 * Wires a goods row's views to its ViewHolder. The constructor finds seven views by id and stores
 * them in the holder's fields. It attaches debouncing click listeners to the check icon and to the
 * add, minus, front swipe and back swipe areas, all forwarding to ViewHolder.onClick. Only the
 * views that get a listener are kept in this object, because unbind must detach exactly those.
 * unbind then nulls the holder's fields and can be called once.
 */
package com.global.tomorrow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class ShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ViewHolder target;

  private View ivCheckView;

  private View rlAddView;

  private View rlMinusView;

  private View rlFrontSwipeView;

  private View rlBackSwipeView;

  public ShoppingCartAdapter$ViewHolder_ViewBinding(final ShoppingCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The check icon is both a field and a click target, so it is fetched once and the same view
    // is used for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are only displayed, never clicked, so each is fetched and cast in one step
    // and not kept in this object.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLangPrice = Utils.findRequiredViewAsType(source, R.id.tv_lang_price, "field 'tvLangPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The add, minus and both swipe areas have no field in the holder; they are looked up only to
    // attach the listener, and the description names just the method for the error text.
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onClick'");
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_minus, "method 'onClick'");
    rlMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_front_swipe, "method 'onClick'");
    rlFrontSwipeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_swipe, "method 'onClick'");
    rlBackSwipeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartAdapter.ViewHolder target = this.target;
    // target is read into a local and cleared first, so a second call throws instead of touching
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.ivGoods = null;
    target.tvPrice = null;
    target.tvLangPrice = null;
    target.tvName = null;
    target.tvProperty = null;
    target.tvCount = null;

    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    rlMinusView.setOnClickListener(null);
    rlMinusView = null;
    rlFrontSwipeView.setOnClickListener(null);
    rlFrontSwipeView = null;
    rlBackSwipeView.setOnClickListener(null);
    rlBackSwipeView = null;
  }
}
