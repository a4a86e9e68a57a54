/*
 * Binds the toolbar and two text views of DistributeMyActivity, and attaches a click listener to
 * each of five entries. Every listener forwards to the activity's onClick, which tells the entries
 * apart by view id. The entry views are kept in fields so that unbind can detach their listeners
 * as well as clear the activity's fields.
 */
package com.global.tomorrow.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class DistributeMyActivity_ViewBinding implements Unbinder {
  private DistributeMyActivity target;

  private View tvGoodsView;
  private View tvTeamView;
  private View tvDetailView;
  private View tvCarryRecordView;
  private View tvCodeView;

  public DistributeMyActivity_ViewBinding(DistributeMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributeMyActivity_ViewBinding(final DistributeMyActivity target, View source) {
    this.target = target;

    // One local is reused for each entry before its reference is stored in the matching field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    // findRequiredView throws if an entry is missing from the layout, naming the onClick method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_goods, "method 'onClick'");
    tvGoodsView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "method 'onClick'");
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carry_record, "method 'onClick'");
    tvCarryRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onClick'");
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DistributeMyActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBalance = null;
    target.tvSales = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // activity.
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvCarryRecordView.setOnClickListener(null);
    tvCarryRecordView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
