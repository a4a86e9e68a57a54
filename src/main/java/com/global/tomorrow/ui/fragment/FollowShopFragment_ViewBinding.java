/*
 * Looks up the fragment's five views by id in the inflated layout and assigns them to its
 * package-private fields, and unbind sets those fields back to null. ButterKnife.bind in
 * FollowShopFragment creates this binding.
 */
package com.global.tomorrow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadingView;

public class FollowShopFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared on unbind, so it is null once unbind has run.
     */
    private FollowShopFragment target;

    @UiThread
    public FollowShopFragment_ViewBinding(FollowShopFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or has another type,
        // and uses the quoted field name in the message.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.go = Utils.findRequiredViewAsType(source, R.id.follow_go, "field 'go'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowShopFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.go = null;
    }
}
