/*
 * Binds SellerApplyActivity's view fields and click handlers to its layout. The constructor looks
 * up nine views by id and stores them in the activity's package-visible fields. It then attaches
 * one listener to each of six clickable views, and each listener forwards to the activity's single
 * onClick, which switches on the view id. unbind reverses both steps and works only once per
 * binding.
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

public class SellerApplyActivity_ViewBinding implements Unbinder {
  private SellerApplyActivity target;

  private View rlLogo;
  private View rlType;
  private View rlQualification;
  private View rlCurrency;
  private View rlCertificate;
  private View commit;

  public SellerApplyActivity_ViewBinding(SellerApplyActivity target) {
    // The one-argument form searches the window's decor view, so it reaches every view in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SellerApplyActivity_ViewBinding(final SellerApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout and these fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'ivFile'", ImageView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'ivId'", ImageView.class);
    // The clickable views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.rl_logo, "method 'onClick'");
    rlLogo = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has moved past the
    // previous one, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qualification, "method 'onClick'");
    rlQualification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_currency, "method 'onClick'");
    rlCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certificate, "method 'onClick'");
    rlCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The commit button shares the same onClick and is told apart by its id.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SellerApplyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; any later use of them in the activity would hit null.
    target.toolbar = null;
    target.ivLogo = null;
    target.etName = null;
    target.etIntro = null;
    target.etMobile = null;
    target.tvType = null;
    target.ivFile = null;
    target.tvCurrency = null;
    target.ivId = null;

    // Listeners are removed so the views no longer reference the activity.
    rlLogo.setOnClickListener(null);
    rlLogo = null;
    rlType.setOnClickListener(null);
    rlType = null;
    rlQualification.setOnClickListener(null);
    rlQualification = null;
    rlCurrency.setOnClickListener(null);
    rlCurrency = null;
    rlCertificate.setOnClickListener(null);
    rlCertificate = null;
    commit.setOnClickListener(null);
    commit = null;
  }
}
