/*
 * Links a ShopMomentActivity to its layout: six fields get views looked up by id, and the two date
 * rows route their clicks to the activity's onClick. unbind sets the fields to null and removes
 * both click listeners, so the views no longer point back at the activity.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class ShopMomentActivity_ViewBinding implements Unbinder {

    private ShopMomentActivity target;
    private View rlStartView;
    private View rlEndView;

    @UiThread
    public ShopMomentActivity_ViewBinding(ShopMomentActivity target) {
        // With no view given, views are looked up in the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopMomentActivity_ViewBinding(final ShopMomentActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
        target.tvDealCount = Utils.findRequiredViewAsType(source, R.id.tv_deal_count, "field 'tvDealCount'", TextView.class);
        target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
        View view;
        // The found views are kept in fields so unbind can later remove their listeners.
        view = Utils.findRequiredView(source, R.id.rl_start, "method 'onClick'");
        rlStartView = view;
        // DebouncingOnClickListener drops a further click that arrives before the current one has
        // been handled, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both rows call the same onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end, "method 'onClick'");
        rlEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopMomentActivity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvViewCount = null;
        target.tvDealCount = null;
        target.tvPriceCount = null;

        // Removing the listeners drops the anonymous classes that hold the final target reference.
        rlStartView.setOnClickListener(null);
        rlStartView = null;
        rlEndView.setOnClickListener(null);
        rlEndView = null;
    }
}
