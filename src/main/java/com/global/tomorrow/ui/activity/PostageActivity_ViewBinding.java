/*
 * Connects PostageActivity's view fields and click handling to the inflated layout. The
 * constructor looks up four views into the activity's package-level fields and gives rl_lang and
 * btn_add debounced listeners that call onClick. unbind() undoes all of this. Construction must
 * follow setContentView: each required lookup throws when its id is missing or of another type.
 */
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
 * Binds the postage list and the add form; the language row and the add button go to onClick.
 */
public class PostageActivity_ViewBinding implements Unbinder {
  private PostageActivity target;

  /**
   * Kept so that unbind can detach this listener later.
   */
  private View viewRlLang;

  private View viewBtnAdd;

  @UiThread
  public PostageActivity_ViewBinding(PostageActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostageActivity_ViewBinding(final PostageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'tvLang'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_lang, "method 'onClick'");
    viewRlLang = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap on btn_add adds one entry, not two.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PostageActivity target = this.target;
    // Clearing the target first makes a second unbind() throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvLang = null;
    target.etPrice = null;

    // Listeners are removed so the views no longer hold the activity through their callbacks.
    viewRlLang.setOnClickListener(null);
    viewRlLang = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
