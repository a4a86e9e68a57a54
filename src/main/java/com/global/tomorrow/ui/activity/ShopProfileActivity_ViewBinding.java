/*
 * Links a ShopProfileActivity to its layout: the toolbar, six text views, two image views and the
 * loading view get views looked up by id, and unbind sets all ten fields back to null.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadingView;

public class ShopProfileActivity_ViewBinding implements Unbinder {

    private ShopProfileActivity target;

    @UiThread
    public ShopProfileActivity_ViewBinding(ShopProfileActivity target) {
        // With no view given, views are looked up in the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopProfileActivity_ViewBinding(ShopProfileActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", ImageView.class);
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopProfileActivity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that touches these fields would find them null.
        target.toolbar = null;
        target.tvMobile = null;
        target.tvEmail = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvCurrency = null;
        target.tvCountry = null;
        target.ivId = null;
        target.ivFile = null;
        target.loadingView = null;
    }
}
