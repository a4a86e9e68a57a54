/*
 * Fills the toolbar, tab layout and view pager fields of a ShopFollowActivity with views looked up
 * by id, and sets them back to null on unbind. The one-argument constructor searches the activity
 * window's whole decor view.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class ShopFollowActivity_ViewBinding implements Unbinder {

    private ShopFollowActivity target;

    @UiThread
    public ShopFollowActivity_ViewBinding(ShopFollowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopFollowActivity_ViewBinding(ShopFollowActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopFollowActivity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tab = null;
        target.pager = null;
    }
}
