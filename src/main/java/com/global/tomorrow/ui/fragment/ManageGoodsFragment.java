/*
 * A goods-management menu in which five views each open another activity, and the balance passed
 * to the fragment is forwarded to the record screen. newInstance stores the balance under "blance"
 * and onCreate reads it back. onCreateView binds the layout and keeps the application context and
 * the host activity that OnClick uses to start screens. The generated binding attaches OnClick to
 * the views.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.ui.activity.ActivitiesManagerActivity;
import com.global.tomorrow.ui.activity.CarryRecordActivity;
import com.global.tomorrow.ui.activity.GoodsManagerActivity;
import com.global.tomorrow.ui.activity.GoodsPublishActivity;
import com.global.tomorrow.ui.activity.SalesDetailActivity;
import com.global.tomorrow.utils.StartActivityUtil;

public class ManageGoodsFragment extends Fragment {
    private String balance;
    private Activity activity;
    private Context context;

    public static ManageGoodsFragment newInstance(String balance) {
        ManageGoodsFragment fragment = new ManageGoodsFragment();
        Bundle bundle = new Bundle();
        // The key "blance" must match the one read in onCreate; the bundle sent on in OnClick uses
        // "balance" instead.
        bundle.putString("blance", balance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balance = getArguments().getString("blance");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_goods, container, false);
        ButterKnife.bind(this, view);
        context = TomorrowApplication.getContext();
        // activity is set here, during view creation; OnClick can only fire afterwards, because
        // its listeners are attached by the ButterKnife.bind call just above.
        activity = getActivity();

        return view;
    }

    /**
     * Dispatches on the clicked view's id; an id not listed falls through and does nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_goods:
                StartActivityUtil.start(activity, GoodsPublishActivity.class);
                break;
            case R.id.tv_manger_goods:
                StartActivityUtil.start(activity, GoodsManagerActivity.class);
                break;
            case R.id.tv_sales:
                StartActivityUtil.start(activity, SalesDetailActivity.class);
                break;
            case R.id.tv_shop_money:
                Bundle bundle = new Bundle();
                // Opens the record screen with type 2 and the balance string as received; that
                // string is null if newInstance was given null.
                bundle.putInt("type", 2);
                bundle.putString("balance", balance);
                StartActivityUtil.start(activity, CarryRecordActivity.class, bundle);

                break;
            case R.id.tv_activity:
                StartActivityUtil.start(activity, ActivitiesManagerActivity.class);

                break;
        }
    }
}
