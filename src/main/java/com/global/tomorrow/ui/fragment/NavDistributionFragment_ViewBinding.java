/*
 * Binds three views of a NavDistributionFragment and sends taps on tvDis to its onClick, and
 * unbind undoes both. tvDis is looked up once and serves both as a field and as the click source.
 * That view is also kept here, so unbind can clear its listener after nulling the fragment's
 * fields.
 */
package com.global.tomorrow.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;

public class NavDistributionFragment_ViewBinding implements Unbinder {
  private NavDistributionFragment target;

  private View view2131296917;

  public NavDistributionFragment_ViewBinding(final NavDistributionFragment target, View source) {
    this.target = target;

    View view;
    // castView checks that the found view is a TextView; the message names both the field and the
    // method that need it.
    target.tvDis = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_dis, "field 'tvDis' and method 'onClick'"), R.id.tv_dis, "field 'tvDis'", TextView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    NavDistributionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDis = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listener is removed through the view kept here, because target.tvDis has just been
    // nulled.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
