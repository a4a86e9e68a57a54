package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

/**
 * Binds the edit form; the rows, the add button and the save button go to onClick.
 */
public class GoodsEditActivity_ViewBinding implements Unbinder {
  private GoodsEditActivity target;

  private View viewRlSource;

  private View viewRlPlace;

  private View viewRlCategory;

  private View viewBtnAdd;

  private View viewRlPostage;

  private View viewBtnSave;

  @UiThread
  public GoodsEditActivity_ViewBinding(GoodsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEditActivity_ViewBinding(final GoodsEditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'tvLang'", TextView.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.etDis = Utils.findRequiredViewAsType(source, R.id.et_dis, "field 'etDis'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_source, "method 'onClick'");
    viewRlSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_place, "method 'onClick'");
    viewRlPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onClick'");
    viewRlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_postage, "method 'onClick'");
    viewRlPostage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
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
    GoodsEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLang = null;
    target.etNo = null;
    target.etName = null;
    target.etWeight = null;
    target.etCount = null;
    target.tvSource = null;
    target.tvCategory = null;
    target.rvProperty = null;
    target.tvPostage = null;
    target.tvPlace = null;
    target.etIntro = null;
    target.etDis = null;

    viewRlSource.setOnClickListener(null);
    viewRlSource = null;
    viewRlPlace.setOnClickListener(null);
    viewRlPlace = null;
    viewRlCategory.setOnClickListener(null);
    viewRlCategory = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewRlPostage.setOnClickListener(null);
    viewRlPostage = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
