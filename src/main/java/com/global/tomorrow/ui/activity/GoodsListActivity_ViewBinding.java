/*
 * Binds GoodsListActivity's view fields from a root view and sends clicks on 22 views to the
 * activity's onClick. The constructor fills each field by id, checking its type. It then attaches
 * one shared listener to every id in the click list. That list includes tv_reset and tv_done,
 * which get clicks but no field. unbind() reverses both steps and can run only once, because a
 * second call finds target already null and throws.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.CustomerEditText;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

/**
 * Fills the view fields of GoodsListActivity and routes clicks on the bar, the drawer buttons,
 * reset and done to its onClick.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here is what marks the bindings
   * as already cleared.
   */
  private GoodsListActivity target;
  /**
   * Holds every view that got the click listener, including the reset and done views that have no
   * field on the activity, so unbind() can detach listeners from all of them.
   */
  private View[] clickViews;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the search root, so every id in the whole window can be
    // found; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted description only names the field in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", LinearLayout.class);
    target.btnChina = Utils.findRequiredViewAsType(source, R.id.btn_china, "field 'btnChina'", Button.class);
    target.btnUs = Utils.findRequiredViewAsType(source, R.id.btn_us, "field 'btnUs'", Button.class);
    target.btnAus = Utils.findRequiredViewAsType(source, R.id.btn_aus, "field 'btnAus'", Button.class);
    target.btnEurope = Utils.findRequiredViewAsType(source, R.id.btn_europe, "field 'btnEurope'", Button.class);
    target.btnJapan = Utils.findRequiredViewAsType(source, R.id.btn_japan, "field 'btnJapan'", Button.class);
    target.btnKorea = Utils.findRequiredViewAsType(source, R.id.btn_korea, "field 'btnKorea'", Button.class);
    target.btnSea = Utils.findRequiredViewAsType(source, R.id.btn_sea, "field 'btnSea'", Button.class);
    target.btnSouth = Utils.findRequiredViewAsType(source, R.id.btn_south, "field 'btnSouth'", Button.class);
    target.btnAfrica = Utils.findRequiredViewAsType(source, R.id.btn_africa, "field 'btnAfrica'", Button.class);
    target.btnTomorrow = Utils.findRequiredViewAsType(source, R.id.btn_tomorrow, "field 'btnTomorrow'", Button.class);
    target.btnOneself = Utils.findRequiredViewAsType(source, R.id.btn_oneself, "field 'btnOneself'", Button.class);
    target.btnSupplier = Utils.findRequiredViewAsType(source, R.id.btn_supplier, "field 'btnSupplier'", Button.class);
    target.btnFactory = Utils.findRequiredViewAsType(source, R.id.btn_factory, "field 'btnFactory'", Button.class);
    target.btnZero = Utils.findRequiredViewAsType(source, R.id.btn_zero, "field 'btnZero'", Button.class);
    target.btnLimit = Utils.findRequiredViewAsType(source, R.id.btn_limit, "field 'btnLimit'", Button.class);
    target.btnHalf = Utils.findRequiredViewAsType(source, R.id.btn_half, "field 'btnHalf'", Button.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", CustomerEditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", CustomerEditText.class);
    target.btnPostage = Utils.findRequiredViewAsType(source, R.id.btn_postage, "field 'btnPostage'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // Click ids in the order they are bound; index i here matches clickViews[i], and every entry
    // must exist in the layout because each is looked up as required.
    int[] ids = {
        R.id.tv_filter, R.id.tv_sort, R.id.tv_search, R.id.btn_china, R.id.btn_us, R.id.btn_aus,
        R.id.btn_europe, R.id.btn_japan, R.id.btn_korea, R.id.btn_sea, R.id.btn_south, R.id.btn_africa,
        R.id.btn_tomorrow, R.id.btn_oneself, R.id.btn_supplier, R.id.btn_factory, R.id.btn_zero, R.id.btn_limit,
        R.id.btn_half, R.id.btn_postage, R.id.tv_reset, R.id.tv_done};
    // One debouncing listener serves all 22 views; ButterKnife's debouncing drops further clicks
    // until it re-enables itself on the main thread, so a fast double tap reaches onClick once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Sized from ids so the loop fills every slot; unbind() iterates this array without null
    // checks.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Views that already have a field are looked up a second time here; the lookup returns the
      // same view, so the field and the click target are one object.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null.
    GoodsListActivity target = this.target;
    // A second unbind() fails here instead of clearing fields that no longer belong to this
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.drawerLayout = null;
    target.drawerContent = null;
    target.btnChina = null;
    target.btnUs = null;
    target.btnAus = null;
    target.btnEurope = null;
    target.btnJapan = null;
    target.btnKorea = null;
    target.btnSea = null;
    target.btnSouth = null;
    target.btnAfrica = null;
    target.btnTomorrow = null;
    target.btnOneself = null;
    target.btnSupplier = null;
    target.btnFactory = null;
    target.btnZero = null;
    target.btnLimit = null;
    target.btnHalf = null;
    target.etMin = null;
    target.etMax = null;
    target.btnPostage = null;
    target.toolbar = null;
    target.tvSearch = null;
    target.tvSort = null;
    target.tvFilter = null;
    // Detaches the shared listener from each bound view, so none of them keeps a reference that
    // reaches the activity after unbinding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
