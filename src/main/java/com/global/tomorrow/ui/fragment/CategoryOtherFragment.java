/*
 * Turns a tap on one of ten category labels into a launch of the category screen, carrying a
 * filter derived from the page position and filter type given at creation plus the index of the
 * tapped category. The type chooses which filter key is written: a region code as delivery place
 * or origin, a price range, a seller type or a sale type, and the position picks the value within
 * that filter. The views are bound in onCreateView, and onClick is attached to each label by the
 * generated binding class.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.activity.CategoryActivity;
import com.global.tomorrow.utils.StartActivityUtil;

public class CategoryOtherFragment extends Fragment {

    /**
     * Index of this page within its filter type; picks a region code, a price band or a seller or
     * sale type value.
     */
    private int position;
    /**
     * Filter kind, 0 to 4, matched in onClick.
     */
    private int type;
    private Activity activity;

    public static final String ARGS_PAGE = "args_position";
    public static final String ARGS_TYPE = "args_type";

    public static CategoryOtherFragment newInstance(int position, int type) {
        CategoryOtherFragment fragment = new CategoryOtherFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, position);
        args.putInt(ARGS_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARGS_PAGE);
        type = getArguments().getInt(ARGS_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_home_category, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        activity = getActivity();
    }

    /**
     * Builds the filter part of the bundle first, then adds the tapped category's index and starts
     * CategoryActivity; a type outside 0 to 4 adds no filter, and a view id other than the ten
     * labels starts nothing.
     */
    public void onClick(View view) {
        // 读取地区代码
        String code[] = getResources().getStringArray(R.array.region_code);
        Bundle bundle = new Bundle();
        // 传递的是什么类型的数据
        switch (type) {
            case 0:
                // Type 0 stores the region code under placeDelivery, type 1 stores it under
                // origin.
                bundle.putString("placeDelivery", code[position]);
                break;
            case 1:
                bundle.putString("origin", code[position]);
                break;
            case 2:
                // Positions 0 to 10 map to fixed price bounds sent as strings; for example
                // position 3 gives minPrice "0" and maxPrice "300". Any other position writes
                // neither key.
                switch (position) {
                    case 0:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "0");
                        break;
                    case 1:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "100");
                        break;
                    case 2:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "200");
                        break;
                    case 3:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "300");
                        break;
                    case 4:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "400");
                        break;
                    case 5:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "500");
                        break;
                    case 6:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "1000");
                        break;
                    case 7:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "2000");
                        break;
                    case 8:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "5000");
                        break;
                    case 9:
                        bundle.putString("minPrice", "0");
                        bundle.putString("maxPrice", "10000");
                        break;
                    case 10:
                        // The last band has no cap, so its upper bound is written as
                        // Integer.MAX_VALUE, that is "2147483647".
                        bundle.putString("minPrice", "10000");
                        bundle.putString("maxPrice", "" + Integer.MAX_VALUE);
                        break;
                }
                break;
            case 3:
                // 位置0对应类型4
                bundle.putString("sellerType", (position == 0 ? 4 : position) + "");
                break;
            case 4:
                // 这个参数需要加上1
                bundle.putString("saleType", (position + 1) + "");
                break;
        }
        // Each label sends its own category index under position; the index does not follow the
        // label order here, for example clothing is 2 and baby is 0.
        switch (view.getId()) {
            case R.id.tv_clothing:
                bundle.putInt("position", 2);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
            case R.id.tv_digital:
                bundle.putInt("position", 5);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
            case R.id.tv_beauty:
                bundle.putInt("position", 1);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
            case R.id.tv_baby:
                bundle.putInt("position", 0);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
            case R.id.tv_family:
                bundle.putInt("position", 3);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
            case R.id.tv_health_care:
                bundle.putInt("position", 4);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
            case R.id.tv_food:
                bundle.putInt("position", 6);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
            case R.id.tv_sport:
                bundle.putInt("position", 7);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
            case R.id.tv_fruits:
                bundle.putInt("position", 8);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
            case R.id.tv_others:
                bundle.putInt("position", 9);
                StartActivityUtil.start(activity, CategoryActivity.class, bundle);
                break;
        }
    }
}
