/*
 * Shows a seller's shop statistics from a MySeller passed in the arguments and opens the shop
 * moments screen on tap. onCreate reads the data, and onCreateView binds the views before initView
 * copies six values into text views.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.MySeller;
import com.global.tomorrow.ui.activity.ShopMomentActivity;
import com.global.tomorrow.utils.StartActivityUtil;

public class ShopUpdateFragment extends Fragment {
    TextView tvRate;
    TextView tvFollower;
    TextView tvFollow;
    TextView tvViews;
    TextView tvDeal;
    TextView tvPrice;

    private Context context;
    private Activity activity;
    private MySeller data;

    public static ShopUpdateFragment newInstance(MySeller data) {
        ShopUpdateFragment fragment = new ShopUpdateFragment();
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
        View view = inflater.inflate(R.layout.fragment_shop_update, container, false);
        ButterKnife.bind(this, view);
        context = TomorrowApplication.getContext();
        activity = getActivity();
        initView();
        return view;
    }

    public void initView() {
        // Each value is shown as String.valueOf gives it, with no rounding or currency formatting.
        tvRate.setText(String.valueOf(data.getScore()));
        tvFollower.setText(String.valueOf(data.getShopFollowCount()));
        tvFollow.setText(String.valueOf(data.getProductCollectionCount()));
        tvViews.setText(String.valueOf(data.getVisitCount()));
        tvDeal.setText(String.valueOf(data.getTotalTransactionAmount()));
        tvPrice.setText(String.valueOf(data.getGuestUnitPrice()));
    }

    /**
     * Takes no view argument because one row calls it; the binding class calls it directly.
     */
    public void OnClick() {
        StartActivityUtil.start(activity, ShopMomentActivity.class);
    }
}
