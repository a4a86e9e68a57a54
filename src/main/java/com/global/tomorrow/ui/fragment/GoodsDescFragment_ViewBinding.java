/*
 * Looks up the description fragment's recycler and loading view by id and assigns them to its
 * fields. unbind clears them and throws if called twice.
 */
package com.global.tomorrow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadingView;

public class GoodsDescFragment_ViewBinding implements Unbinder {

    private GoodsDescFragment target;

    @UiThread
    public GoodsDescFragment_ViewBinding(GoodsDescFragment target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has another type, quoting the field name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDescFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingView = null;
    }
}
