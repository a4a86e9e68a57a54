/*
 * Connects NavLiveFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the matching fragment field, and routes clicks from seven views to the
 * fragment's onClick through debouncing listeners. The clicked views are kept in fields so that
 * unbind can remove their listeners; unbind also nulls the fragment's view fields and can run only
 * once. The constructor must finish before the fragment reads any bound field.
 */
package com.global.tomorrow.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

/**
 * An instance of this class is what ButterKnife.bind returns for the fragment; target is the
 * fragment being bound.
 */
public class NavLiveFragment_ViewBinding implements Unbinder {
  private NavLiveFragment target;

  /**
   * Views that received click listeners, kept only so that unbind can detach them.
   */
  private View loadingViewClick;
  private View tvCountryClick;
  private View tvTypeClick;
  private View rlCountryClick;
  private View imgView1Click;
  private View imgView2Click;
  private View rlTypeClick;

  /**
   * A missing id makes the find calls throw an error naming the field or method, so the layout
   * must contain every id used here.
   */
  public NavLiveFragment_ViewBinding(final NavLiveFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView' and method 'onClick'");
    target.loadingView = Utils.castView(view, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    loadingViewClick = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, then passes
    // the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onClick'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_country, "field 'rlCountry' and method 'onClick'");
    target.rlCountry = Utils.castView(view, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    rlCountryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound by id with no click handler; tag is the anchor the type popup
    // drops down from.
    target.trigonb = Utils.findRequiredViewAsType(source, R.id.trigonb1, "field 'trigonb'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.live_tag, "field 'tag'", TextView.class);
    // Imgview1, imgview2 and rl_type are bound for clicks only, with no field. onClick has no case
    // for imgview2, so its clicks reach the default branch.
    view = Utils.findRequiredView(source, R.id.imgview1, "method 'onClick'");
    imgView1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview2, "method 'onClick'");
    imgView2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call throws
    // instead of clearing the fields twice.
    NavLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.tvCountry = null;
    target.tvType = null;
    target.rlCountry = null;
    target.trigonb = null;
    target.tag = null;

    // Removing the listeners stops the detached views from calling back into the fragment.
    loadingViewClick.setOnClickListener(null);
    loadingViewClick = null;
    tvCountryClick.setOnClickListener(null);
    tvCountryClick = null;
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
    rlCountryClick.setOnClickListener(null);
    rlCountryClick = null;
    imgView1Click.setOnClickListener(null);
    imgView1Click = null;
    imgView2Click.setOnClickListener(null);
    imgView2Click = null;
    rlTypeClick.setOnClickListener(null);
    rlTypeClick = null;
  }
}
