/*
 * Wires the ten category labels of CategoryOtherFragment to its onClick and later releases them.
 * The constructor looks up each label in the inflated view and attaches a debouncing listener that
 * forwards the clicked view to target.onClick, keeping each label in a field so unbind can detach
 * it. unbind clears the target first and then removes every listener, and it may be called only
 * once.
 */
package com.global.tomorrow.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class CategoryOtherFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the clicks; unbind sets it to null, which marks the binding as cleared.
   */
  private CategoryOtherFragment target;

  /**
   * Held only so unbind can remove the listener from the same view.
   */
  private View viewBaby;
  private View viewBeauty;
  private View viewClothing;
  private View viewFamily;
  private View viewHealthCare;
  private View viewDigital;
  private View viewFood;
  private View viewSport;
  private View viewFruits;
  private View viewOthers;

  public CategoryOtherFragment_ViewBinding(final CategoryOtherFragment target, View source) {
    this.target = target;

    // Reused for each lookup; findRequiredView throws if an id is absent from the layout, naming
    // the bound method from the given text in the message.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_baby, "method 'onClick'");
    viewBaby = view;
    // The debouncing listener ignores clicks that follow right after one it has passed on, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is forwarded so onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beauty, "method 'onClick'");
    viewBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clothing, "method 'onClick'");
    viewClothing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family, "method 'onClick'");
    viewFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_care, "method 'onClick'");
    viewHealthCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_digital, "method 'onClick'");
    viewDigital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food, "method 'onClick'");
    viewFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport, "method 'onClick'");
    viewSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fruits, "method 'onClick'");
    viewFruits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_others, "method 'onClick'");
    viewOthers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Dropping both listener and reference stops the views from keeping the fragment reachable
    // after unbinding.
    viewBaby.setOnClickListener(null);
    viewBaby = null;
    viewBeauty.setOnClickListener(null);
    viewBeauty = null;
    viewClothing.setOnClickListener(null);
    viewClothing = null;
    viewFamily.setOnClickListener(null);
    viewFamily = null;
    viewHealthCare.setOnClickListener(null);
    viewHealthCare = null;
    viewDigital.setOnClickListener(null);
    viewDigital = null;
    viewFood.setOnClickListener(null);
    viewFood = null;
    viewSport.setOnClickListener(null);
    viewSport = null;
    viewFruits.setOnClickListener(null);
    viewFruits = null;
    viewOthers.setOnClickListener(null);
    viewOthers = null;
  }
}
