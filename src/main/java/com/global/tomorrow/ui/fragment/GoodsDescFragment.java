/*
 * Builds the goods introduction page from the GoodsDetailBase passed in the arguments, with no
 * network call. initView turns the description text into one type-1 entry and each picture in
 * introductionPicture into a type-3 entry. GoodsDescAdapter then renders these in a single-column
 * grid. When neither kind of entry exists, the LoadingView shows the no-description state.
 */
package com.global.tomorrow.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.DescBase;
import com.global.tomorrow.model.entity.GoodsDetailBase;
import com.global.tomorrow.ui.adapter.GoodsDescAdapter;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品介绍页
 *
 */

public class GoodsDescFragment extends Fragment {

    /**
     * Bundle key for the parcelable GoodsDetailBase written by newInstance.
     */
    public static final String ARGS_DATA = "args_data";

    RecyclerView recyclerView;
    LoadingView loadingView;

    private GoodsDetailBase bean;

    private List<DescBase> list = new ArrayList<>();

    public GoodsDescFragment() {}

    public static GoodsDescFragment newInstance(GoodsDetailBase bean) {
        GoodsDescFragment fragment = new GoodsDescFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_DATA, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean must be present, because initView reads its fields without a null check.
        bean = getArguments().getParcelable(ARGS_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_description, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        Context context = TomorrowApplication.getContext();
        FragmentActivity activity = getActivity();
        list.clear();
        // Text goes first, so it appears above the pictures.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            list.add(new DescBase(1, bean.getDescription()));
        }
        // Skips strings made only of spaces and commas. For example, " , ," becomes empty after
        // both replacements and adds no pictures.
        if (!TextUtils.isEmpty(bean.getIntroductionPicture())
                && !TextUtils.isEmpty(bean.getIntroductionPicture().replace(" ", "").replace(",", ""))) {
            List<String> picList = Utils.getIdList(bean.getIntroductionPicture());
            for (String pic: picList) {
                // Entries from Utils.getIdList that are empty are dropped, so they produce no
                // picture row.
                if (!TextUtils.isEmpty(pic)) {
                    list.add(new DescBase(3, pic));
                }
            }
        }
        if (list.size() == 0) {
            loadingView.noData(R.string.tips_no_desc);
        } else {
            loadingView.setGone();
        }
        // A span count of 1 lays the entries out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.setAdapter(new GoodsDescAdapter(context, activity, list));
    }

}
