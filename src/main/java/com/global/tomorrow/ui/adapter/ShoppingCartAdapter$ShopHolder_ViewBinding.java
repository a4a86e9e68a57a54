/*
 * Wires a shop header row's views to its ShopHolder. The constructor looks up ivCheck and tvName
 * in the row's view and stores them in the holder. It routes clicks on both to ShopHolder.onClick
 * through a debouncing listener. unbind clears the holder's fields and the listeners, and may run
 * only once.
 */
package com.global.tomorrow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class ShoppingCartAdapter$ShopHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ShopHolder target;

  private View ivCheckView;

  private View tvNameView;

  public ShoppingCartAdapter$ShopHolder_ViewBinding(final ShoppingCartAdapter.ShopHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout has no iv_check, so a
    // layout missing this id breaks when the holder is bound, not at first use.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartAdapter.ShopHolder target = this.target;
    // target is cleared before anything else, so a second call throws here instead of reaching
    // views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;

    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
