/*
 * Shows order-count badges for a seller from a MySeller passed in the arguments, and turns taps on
 * the order rows into navigation. newInstance stores the data and onCreate reads it back.
 * onCreateView then binds the views and fills the badges, so the data is set before any text is.
 * Clicks arrive in OnClick from the binding class. Every case checks the saved token first and
 * opens the login screen when it is empty.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.MySeller;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.activity.OrderSellerActivity;
import com.global.tomorrow.ui.activity.RefundSellerActivity;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;

public class SellerOrderFragment extends Fragment {
    TextView tvPaymentCount;
    TextView tvSendCount;
    TextView tvSentCount;
    TextView tvFinishCount;
    TextView tvRefundCount;

    private Context context;
    private Activity activity;
    private MySeller data;

    public static SellerOrderFragment newInstance(MySeller data) {
        SellerOrderFragment fragment = new SellerOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the data is ready before onCreateView calls initView.
        data = getArguments().getParcelable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_order, container, false);
        ButterKnife.bind(this, view);
        context = TomorrowApplication.getContext();
        activity = getActivity();
        initView();
        return view;
    }

    public void initView() {
        // The refund badge is hidden in every case, whatever the data holds.
        tvRefundCount.setVisibility(View.GONE);
        tvPaymentCount.setText(String.valueOf(data.getPendingPaymentCount()));
        // Each badge is hidden at zero, so only non-empty categories show a number; for example, 0
        // pending payments hides the badge and 3 shows "3".
        tvPaymentCount.setVisibility(data.getPendingPaymentCount() == 0 ? View.GONE : View.VISIBLE);
        tvSendCount.setText(String.valueOf(data.getToBeShippedCount()));
        tvSendCount.setVisibility(data.getToBeShippedCount() == 0 ? View.GONE : View.VISIBLE);
        tvSentCount.setText(String.valueOf(data.getReceiptCount()));
        tvSentCount.setVisibility(data.getReceiptCount() == 0 ? View.GONE : View.VISIBLE);
        tvFinishCount.setText(String.valueOf(data.getHasSucceeded()));
        tvFinishCount.setVisibility(data.getHasSucceeded() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Order rows open the seller order list with a "type" of 0 to 4: all, payment, send, sent,
     * finish. The refund row opens the refund list with no bundle. With an empty token the login
     * screen opens instead, with the same bundle, and an id not listed here does nothing.
     */
    public void OnClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_refund:
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : RefundSellerActivity.class);
                break;
            case R.id.rl_all_order:
                bundle = new Bundle();
                bundle.putInt("type", 0);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderSellerActivity.class, bundle);
                break;
            case R.id.rl_payment:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderSellerActivity.class, bundle);
                break;
            case R.id.rl_send:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderSellerActivity.class, bundle);
                break;
            case R.id.rl_sent:
                bundle = new Bundle();
                bundle.putInt("type", 3);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderSellerActivity.class, bundle);
                break;
            case R.id.rl_finish:
                bundle = new Bundle();
                bundle.putInt("type", 4);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderSellerActivity.class, bundle);
                break;
        }
    }
}
