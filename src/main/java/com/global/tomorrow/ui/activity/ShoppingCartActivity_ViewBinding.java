/*
 * Connects ShoppingCartActivity's annotated view fields to views in a layout and routes clicks on
 * the check-all text and the buy button to the activity's onClick(View). The one-argument
 * constructor looks views up in the window's decor view, so the content view must be set before
 * binding. unbind() clears the fields and both listeners and may run only once.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadingView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second call is detected.
     */
    private ShoppingCartActivity target;

    /**
     * Kept here so unbind() can remove the listeners after the activity's own fields are nulled.
     */
    private View checkAllView;
    private View btnBuyerView;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the field name in its message if the id is missing or
        // the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // check_all is both a bound field and a click target, so it is looked up once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onClick'");
        target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", TextView.class);
        checkAllView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
        // buy button opens order confirmation only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.btn_buyer, "field 'btnBuyer' and method 'onClick'");
        target.btnBuyer = Utils.castView(view, R.id.btn_buyer, "field 'btnBuyer'", Button.class);
        btnBuyerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // Throws on a second call instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.checkAll = null;
        target.btnBuyer = null;
        target.tvCount = null;
        target.loadingView = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        checkAllView.setOnClickListener(null);
        checkAllView = null;
        btnBuyerView.setOnClickListener(null);
        btnBuyerView = null;


    }
}
