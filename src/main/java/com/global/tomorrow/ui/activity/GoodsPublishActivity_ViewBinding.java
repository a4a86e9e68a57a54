/*
 * Connects GoodsPublishActivity's fields to the views in its layout and sends clicks from seven
 * views to its onClick method. The constructor looks up each view by id under a root view, which
 * defaults to the window's decor view. It assigns the typed lookups to the activity's fields and
 * keeps the clickable views in private fields so unbind can later detach their listeners. unbind
 * clears every activity field and listener and may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.global.tomorrow.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.CustomerEditText;
import com.global.tomorrow.widget.ShowAllRecyclerView;

public class GoodsPublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private GoodsPublishActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can remove those listeners and drop the
   * references.
   */
  private View rlLangView;
  private View rlSourceView;
  private View rlCategoryView;
  private View btnAddView;
  private View rlPlaceView;
  private View rlPostageView;
  private View publishProductView;

  public GoodsPublishActivity_ViewBinding(GoodsPublishActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPublishActivity_ViewBinding(final GoodsPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted text only names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'tvLang'", TextView.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", CustomerEditText.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rvShow'", ShowAllRecyclerView.class);
    target.rvIntro = Utils.findRequiredViewAsType(source, R.id.rv_intro, "field 'rvIntro'", ShowAllRecyclerView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", ShowAllRecyclerView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.etDis = Utils.findRequiredViewAsType(source, R.id.et_dis, "field 'etDis'", CustomerEditText.class);
    // One local view variable is reused for each clickable view, and its value is stored in the
    // matching field before the listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_lang, "method 'onClick'");
    rlLangView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so rapid taps reach onClick once; all seven views share target.onClick, and the
    // activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_source, "method 'onClick'");
    rlSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onClick'");
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_place, "method 'onClick'");
    rlPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_postage, "method 'onClick'");
    rlPostageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_product, "method 'onClick'");
    publishProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the field can be nulled at once, which marks this
    // binding as cleared while the remaining steps still use the activity.
    GoodsPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields sees null, so the views are no
    // longer held through them.
    target.toolbar = null;
    target.tvLang = null;
    target.etNo = null;
    target.etName = null;
    target.etWeight = null;
    target.ivName = null;
    target.tvSource = null;
    target.etCount = null;
    target.tvCategory = null;
    target.rvShow = null;
    target.rvIntro = null;
    target.rvProperty = null;
    target.tvPostage = null;
    target.tvPlace = null;
    target.etIntro = null;
    target.etDis = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener, and then the view reference itself is dropped.
    rlLangView.setOnClickListener(null);
    rlLangView = null;
    rlSourceView.setOnClickListener(null);
    rlSourceView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    rlPlaceView.setOnClickListener(null);
    rlPlaceView = null;
    rlPostageView.setOnClickListener(null);
    rlPostageView = null;
    publishProductView.setOnClickListener(null);
    publishProductView = null;
  }
}
