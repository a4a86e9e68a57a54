/*
 * Connects SellerOrderFragment to its layout. It fills the five count TextViews and puts a click
 * listener on each of the six row views. Each listener passes the clicked view to OnClick, which
 * tells the rows apart by id. The row views are kept in fields so that unbind can remove their
 * listeners. DebouncingOnClickListener drops quick repeat clicks, so one tap cannot open a screen
 * twice.
 */
package com.global.tomorrow.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

public class SellerOrderFragment_ViewBinding implements Unbinder {
    private SellerOrderFragment target;

    private View rlAllOrderView;
    private View rlPaymentView;
    private View rlSendView;
    private View rlSentView;
    private View rlFinishView;
    private View rlRefundView;

    public SellerOrderFragment_ViewBinding(final SellerOrderFragment target, View source) {
        this.target = target;

        // One local is reused for each row lookup; its value is copied into the matching field
        // before the next lookup replaces it.
        View view;
        target.tvPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_payment_count, "field 'tvPaymentCount'", TextView.class);
        target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", TextView.class);
        target.tvSentCount = Utils.findRequiredViewAsType(source, R.id.tv_sent_count, "field 'tvSentCount'", TextView.class);
        target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tvFinishCount'", TextView.class);
        target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
        // Required lookup; the description string names the target method in the error raised when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.rl_all_order, "method 'OnClick'");
        rlAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so OnClick can switch on its id.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_payment, "method 'OnClick'");
        rlPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_send, "method 'OnClick'");
        rlSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sent, "method 'OnClick'");
        rlSentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'OnClick'");
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The refund row gets a listener even though initView hides its count badge.
        view = Utils.findRequiredView(source, R.id.rl_refund, "method 'OnClick'");
        rlRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SellerOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPaymentCount = null;
        target.tvSendCount = null;
        target.tvSentCount = null;
        target.tvFinishCount = null;
        target.tvRefundCount = null;

        // Listeners are removed before the references are dropped, because after this nothing here
        // points to the row views.
        rlAllOrderView.setOnClickListener(null);
        rlAllOrderView = null;
        rlPaymentView.setOnClickListener(null);
        rlPaymentView = null;
        rlSendView.setOnClickListener(null);
        rlSendView = null;
        rlSentView.setOnClickListener(null);
        rlSentView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        rlRefundView.setOnClickListener(null);
        rlRefundView = null;
    }
}
