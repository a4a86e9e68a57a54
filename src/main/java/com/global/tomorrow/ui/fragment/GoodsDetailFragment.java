/*
 * Renders the goods detail page from a GoodsDetailBase passed in the arguments. It has an
 * auto-scrolling image banner with a page indicator, labelled text fields, a property list and a
 * four-column grid of introduction pictures. Views are bound through the @BindView fields when
 * ButterKnife.bind runs in onCreateView. initView then fills every view once from the bean.
 * DBManager supplies the currency symbol for both the postage text and the property adapter.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.GoodsDetailBase;
import com.global.tomorrow.ui.adapter.ImageLoopAdapter;
import com.global.tomorrow.ui.adapter.PropertyDetailAdapter;
import com.global.tomorrow.ui.adapter.ShowPictureAdapter;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.CirclePageIndicator;
import com.global.tomorrow.widget.ScrollGridLayoutManager;
import com.global.tomorrow.widget.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends Fragment {

    /**
     * Bundle key for the parcelable bean stored by newInstance and read in onCreate.
     */
    public static final String ARGS_DATA = "args_data";

    @BindView(R.id.vp_image_loop)
    AutoScrollViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_description)
    TextView tvDesc;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.rv_intro)
    RecyclerView rvIntro;

    private Context context;
    private Activity activity;

    private GoodsDetailBase bean;

    private List<String> loopList = new ArrayList<>();

    public GoodsDetailFragment() {}

    public static GoodsDetailFragment newInstance(GoodsDetailBase bean) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_DATA, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean is required: initView reads its fields without a null check.
        bean = getArguments().getParcelable(ARGS_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        context = TomorrowApplication.getContext();
        activity = getActivity();
        loopList.clear();
        // Banner images come from showPicture through Utils.getIdList. The indicator is attached
        // after the adapter is set, so it can read the page count.
        loopList.addAll(Utils.getIdList(bean.getShowPicture()));
        viewPager.setAdapter(new ImageLoopAdapter(context, activity, loopList));
        indicator.setViewPager(viewPager);
        // AutoScrollViewPager takes its interval in milliseconds, so the banner advances every
        // four seconds.
        viewPager.setInterval(4000);
        viewPager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_TO_PARENT);
        tvName.setText(bean.getName());
        // The symbol is prefixed to the raw postage: a symbol "$" and a postage of 5 fill the
        // template with "$5".
        tvPostage.setText(context.getString(R.string.goods_detail_postage, DBManager.getCurrencySymbol(bean.getCurrency()) + bean.getPostage()));
        tvPlace.setText(context.getString(R.string.goods_detail_place, bean.getPlaceOfDelivery()));
        // The sale count is converted to a String before it fills the template.
        tvSales.setText(context.getString(R.string.goods_detail_sales, String.valueOf(bean.getSale_count())));
        tvSource.setText(context.getString(R.string.goods_detail_source, bean.getOrigin()));
        tvDesc.setText(bean.getDescription());
        ScrollLinearLayoutManager propertyManager = new ScrollLinearLayoutManager(activity);
        propertyManager.setScrollEnabled(false);
        rvProperty.setLayoutManager(propertyManager);
        // A null property list is replaced by an empty one, so the adapter always receives a list.
        PropertyDetailAdapter adapter = new PropertyDetailAdapter(context, bean.getPropertyList() == null ? new ArrayList<>() : bean.getPropertyList());
        adapter.setCurrencySymbol(DBManager.getCurrencySymbol(bean.getCurrency()));
        rvProperty.setAdapter(adapter);
        // Introduction pictures are laid out four per row.
        ScrollGridLayoutManager introManager = new ScrollGridLayoutManager(context, 4);
        introManager.setScrollEnabled(false);
        rvIntro.setLayoutManager(introManager);
        rvIntro.setAdapter(new ShowPictureAdapter(context, activity, Utils.getIdList(bean.getIntroductionPicture())));
    }

}
