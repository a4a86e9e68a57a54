/*
 * Binds the six statistic TextViews of ShopUpdateFragment and the shop-moment row, whose debounced
 * click calls the fragment's no-argument OnClick. unbind nulls the text view fields and removes
 * the row's listener, and it throws if called twice, so it must run once per bind.
 */
package com.global.tomorrow.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class ShopUpdateFragment_ViewBinding implements Unbinder {
    private ShopUpdateFragment target;

    private View rlShopMomentView;

    public ShopUpdateFragment_ViewBinding(final ShopUpdateFragment target, View source) {
        this.target = target;

        View view;
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tvFollower'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
        target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The row view is kept in a field so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.rl_shop_moment, "method 'OnClick'");
        rlShopMomentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target method takes no argument.
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShopUpdateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRate = null;
        target.tvFollower = null;
        target.tvFollow = null;
        target.tvViews = null;
        target.tvDeal = null;
        target.tvPrice = null;

        // Removing the listener frees the anonymous listener's hold on the fragment through
        // target.
        rlShopMomentView.setOnClickListener(null);
        rlShopMomentView = null;
    }
}
