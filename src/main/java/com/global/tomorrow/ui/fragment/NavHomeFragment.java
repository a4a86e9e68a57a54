/*
 * Runs the home tab: a grid list with pull-to-refresh and paging at its foot, filled by
 * HomePresenter through the HomeContract.View callbacks. onCreateView binds the views and hands
 * this fragment to the presenter, and initView sets up the grid with three placeholder entries and
 * asks for the top data. show(HomeTop) rebuilds the whole list with fixed-size sections, ends it
 * with footerItem and then requests a bottom page, and each show(HomeBottom) inserts a page just
 * above that footer. The page field is shared by the refresh, load-more and error paths, and the
 * filter row swaps in a tabbed ViewPager of category pages.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.HomeBase;
import com.global.tomorrow.model.entity.HomeBottom;
import com.global.tomorrow.model.entity.HomeTop;
import com.global.tomorrow.model.entity.HomeTopCarousel;
import com.global.tomorrow.model.entity.LivePlay;
import com.global.tomorrow.presenter.HomePresenter;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.LivePlayActivity;
import com.global.tomorrow.ui.adapter.HomeAdapter;
import com.global.tomorrow.ui.adapter.TabPagerAdapter;
import com.global.tomorrow.ui.contract.HomeContract;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavHomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        HomeAdapter.OnItemClickListener, LoadMoreRecyclerView.OnLoadMoreListener, HomeContract.View {
    /**
     * Request kinds passed to presenter.start; HOME_BOTTOM requests also carry page and pageSize.
     */
    private static final int HOME_TOP=1;
    private static final int HOME_BOTTOM=2;
    /**
     * NULL_STRING and ZERO fill the unused fields of the placeholder, spacer and header entries
     * built below.
     */
    private static final String NULL_STRING = "";
    private static final double ZERO = 0.00;
    /** Page titles of each filter, by CategoryOtherFragment's type; the regions (types 0 and 1) leave out "All". */
    private static final int[] FILTER_TITLES = {R.array.home_other_category_country, R.array.home_other_category_country,
            R.array.home_other_category_price, R.array.home_other_category_seller, R.array.home_other_category_sale};

    /**
     * Application context set in initView, used for the adapter, toasts and string lookups;
     * activity is the host, used for the grid and for starting screens.
     */
    private Context context;
    private Activity activity;
    private HomePresenter presenter;
    private HomeAdapter adapter;
    /**
     * Rows of the grid, handed to HomeAdapter; this fragment changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<HomeBase> list = new ArrayList<>();
    /**
     * Column count read in initView; header, section and footer entries carry it as their span
     * value.
     */
    private int spanCount;
    /**
     * Latest carousel from showCarousel, kept so show(HomeTop) can apply it again after clearing
     * the list; null until one arrives.
     */
    private HomeTopCarousel beanCarousel=null;
    /**
     * One-based page of the bottom list. Refresh resets it to 1, each load-more raises it by one
     * and a failed one takes it back.
     */
    private int page =1;
    private int pageSize = 10;
    /**
     * One footer entry reused across rebuilds: show(HomeTop) appends it last and show(HomeBottom)
     * switches its type between 1 and 2 in place.
     */
    private HomeBase footerItem = new HomeBase();

    /**
     * Package-private so NavHomeFragment_ViewBinding can assign them when ButterKnife.bind runs in
     * onCreateView; both are null before that.
     */
    SwipeRefreshLayout refreshLayout;
    LoadMoreRecyclerView recyclerView;

    public static NavHomeFragment newInstance() {
        NavHomeFragment fragment = new NavHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_home, container, false);
        // Fills refreshLayout and recyclerView, which initView and every callback below use.
        ButterKnife.bind(this, view);
        // A new presenter is made each time the view is created; init(this) gives it this fragment
        // as its HomeContract.View.
        presenter = new HomePresenter();
        presenter.init(this);
        ViewGroup filters = view.findViewById(R.id.ll_filter);
        // Each child of ll_filter opens the filter whose type is its position, so the child order
        // must match FILTER_TITLES, whose five entries cover types 0 to 4.
        for (int i = 0; i < filters.getChildCount(); i++) {
            // A final copy of i, so the anonymous listener can capture it.
            final int type = i;
            filters.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilter(type);
                }
            });
        }
        return view;
    }

    /** Shows the filter's values as tabs, each a CategoryOtherFragment page of that type. */
    private void showFilter(int type) {
        // The type picks the title array; for types 0 and 1 the first title is dropped, so an
        // array of N titles gives N - 1 tabs.
        String[] titles = getResources().getStringArray(FILTER_TITLES[type]);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(),
                type < 2 ? Arrays.copyOfRange(titles, 1, titles.length) : titles, TabPagerAdapter.SOURCE_GOODS);
        pagerAdapter.setType(type);
        ViewPager viewPager = getView().findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setVisibility(View.VISIBLE);
        TabLayout tabLayout = getView().findViewById(R.id.tab_layout);
        // setupWithViewPager builds the tabs from the pager adapter's page titles, which is why it
        // runs after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        activity = getActivity();
        context = TomorrowApplication.getContext();
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        refreshLayout.setOnRefreshListener(this);

        // Until the top data arrives the grid shows three placeholder entries, of types 3, 4 and
        // 5, each carrying spanCount.
        spanCount=getResources().getInteger(R.integer.grid_span_count);
        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 3, spanCount));
        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 4, spanCount));
        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 5, spanCount));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomeAdapter(context, activity, list);
        // The adapter supplies the span size of each position, so it must exist before the lookup
        // is set.
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);

        // The footer starts in type 1, the state show(HomeBottom) keeps while more pages remain.
        footerItem.setType(1);
        footerItem.setSpanCount(spanCount);

        // The first request is always the top data; the bottom list is only asked for once
        // show(HomeTop) has placed footerItem.
        presenter.start(HOME_TOP);
    }

    @Override
    public void onRefresh() {
        // Both indicators stop at once rather than on the result; the top data is then reloaded,
        // and page goes back to 1 for the bottom request that show(HomeTop) makes.
        setRefreshLoading(false);
        presenter.start(HOME_TOP);
        page=1;
    }

    @Override
    public void onLoadMore() {//页脚加载更多
        // setRefreshLoading(true) changes nothing, as that method acts only on false. The page is
        // raised before the request and lowered again by the error callbacks, e.g. page 3 asks for
        // 4 and falls back to 3 on failure.
        setRefreshLoading(true);
        page++;
        presenter.start(HOME_BOTTOM,page,pageSize);
    }

    private void setRefreshLoading(boolean loading){
        // Only the false case acts: it ends the recycler's load-more state and the swipe spinner.
        if(!loading){
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loading() {
    }

    @Override
    public void show(HomeBottom bottom) {
        // For example, with 3 total pages, page 2 leaves the footer in type 1 and page 3 sets it
        // to 2.
        recyclerView.setPage(page,bottom.getTotalPage());
        // footer type: 1 while more pages remain, 2 at the end
        footerItem.setType((page<bottom.getTotalPage())?1:2);
        // Inserts the page before the last entry, which is footerItem once show(HomeTop) has run,
        // so pages keep their order and the footer stays last; a list of 30 entries takes ten
        // items at index 29 and the footer moves to index 39.
        list.addAll(list.size()-1,bottom.getData());
        adapter.notifyDataSetChanged();
        setRefreshLoading(false);
    }

    @Override
    public void networkError() {
        setRefreshLoading(false);
        // Takes back the raise made by onLoadMore, so the next load-more asks for the same page
        // again; page 1 is never lowered.
        if(page>1) page--;
        ToastUtil.showShortToast(context,R.string.toast_network_error);
    }

    @Override
    public void error(String message) {
        setRefreshLoading(false);
        // Same recovery as networkError, but the toast shows the given message.
        if(page>1) page--;
        ToastUtil.showShortToast(context,message);
    }

    @Override
    public void showFailed(String msg) {
        setRefreshLoading(false);
        // Same recovery as networkError, showing the given message.
        if(page>1) page--;
        ToastUtil.showShortToast(context,msg);
    }

    @Override
    public void onItemClick(int position,String id) {//首页点击货物的详情
        // An empty or null id opens nothing; otherwise the id goes to GoodsDetailActivity under
        // the key "id".
        if(TextUtils.isEmpty(id)){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        StartActivityUtil.start(activity, GoodsDetailActivity.class,bundle);
    }

    @Override
    public void onItemClick(int position, String liveId, List<LivePlay.Data> dataList) {
        if(TextUtils.isEmpty(liveId)){
            return;
        }
        // Nothing opens for an empty live id or for a null or empty list.
        if(dataList==null||dataList.size()==0){
            return;
        }
        LivePlay.Data livePlayData = null;
        // Uses the first entry whose live play id equals liveId. If none matches, nothing opens.
        for(LivePlay.Data data:dataList){
            if(liveId.equals(data.getLivePlayId())){
                livePlayData = data;
                break;
            }
        }
        if(livePlayData!=null){
            // The matched entry's group id, image path, name, FLV play URL and live id go to
            // LivePlayActivity under these keys, the photo passing through Utils.getImagePath
            // first.
            Bundle bundle = new Bundle();
            bundle.putString("groupId",livePlayData.getGroupId());
            bundle.putString("icon", Utils.getImagePath(livePlayData.getPhoto()));
            bundle.putString("name",livePlayData.getName());
            bundle.putString("url",livePlayData.getFlvPlayUrl());
            bundle.putString("livePlayId",livePlayData.getLivePlayId());
            StartActivityUtil.start(activity, LivePlayActivity.class,bundle);
        }

    }

    @Override
    public void showCarousel(HomeTopCarousel beanCarousel) {
        // A null carousel is ignored and the stored one is kept, which lets show(HomeTop) pass the
        // field even while it is still null.
        if(beanCarousel==null){
            return;
        }
        this.beanCarousel = beanCarousel;
        // Before initView the adapter is null, so the carousel is only stored, and the next
        // show(HomeTop) applies it.
        if(adapter!=null){
            adapter.setLoopCarouselList(beanCarousel.getResult().getSlideList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show(HomeTop top) {
        // The list is rebuilt from scratch, so any bottom pages loaded so far are dropped.
        list.clear();
        showCarousel(beanCarousel);
        adapter.setHeadlineList(top.getHeadlines());
        adapter.setLivePlayList(top.getLivePlayList());
        // Order of the rebuilt list: types 3 and 4, the "New" header and row, the "Hot" header and
        // row, the "Best" header and type 10 entry, the rate header and row, the last header and
        // footerItem.
        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 3, spanCount));
        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 4, spanCount));
        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, "New", NULL_STRING, 0, spanCount));
        // Incoming items are changed in place to type 8 with span 84. Every branch adds seven
        // entries, type -1 spacers of span 12 around three type-8 cards padded with empty ones, so
        // the spans sum to 4 × 12 + 3 × 84 = 300; beyond three items the rest are dropped.
        if(top.getNewList()!=null&&top.getNewList().size()!=0){//最新
            List<HomeBase> newTopList = top.getNewList();
            for(HomeBase bean:newTopList){
                bean.setSpanCount(84);
                bean.setType(8);
            }
            if(newTopList.size()==1){
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
                list.add(newTopList.get(0));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 8, 84));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 8, 84));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
            }else if(newTopList.size()==2){
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
                list.add(newTopList.get(0));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
                list.add(newTopList.get(1));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 8, 84));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
            }else{
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
                list.add(newTopList.get(0));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
                list.add(newTopList.get(1));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
                list.add(newTopList.get(2));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
            }
        }else{
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 8, 84));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 8, 84));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 8, 84));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, -1, 12));
        }


        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, "Hot", NULL_STRING, 0, spanCount));
        // Hot row: four type-9 entries of span 75 (4 × 75 = 300), real items first and empty ones
        // after, e.g. two items give two real and two empty; beyond four the rest are dropped.
        if(top.getHotList()!=null&&top.getHotList().size()!=0){//最热
            List<HomeBase> hotTopList = top.getHotList();
            for(HomeBase bean:hotTopList){
                bean.setSpanCount(75);
                bean.setType(9);
            }
            if(hotTopList.size()==1){
                list.add(hotTopList.get(0));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
            }else if(hotTopList.size()==2){
                list.add(hotTopList.get(0));
                list.add(hotTopList.get(1));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
            }else if(hotTopList.size()==3){
                list.add(hotTopList.get(0));
                list.add(hotTopList.get(1));
                list.add(hotTopList.get(2));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
            }else{
                list.add(hotTopList.get(0));
                list.add(hotTopList.get(1));
                list.add(hotTopList.get(2));
                list.add(hotTopList.get(3));
            }
        }else{
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 9, 75));
        }

        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, "Best", NULL_STRING, 0, spanCount));
        // A single type-10 entry spanning spanCount; its contents come from setBestList below
        // rather than from list entries.
        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 10, spanCount));

        adapter.setBestList(top.getBestList());

        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, context.getString(R.string.homepage_best_rate), NULL_STRING, 0, spanCount));
        // Same four-slot rule as the hot row, using type 11 with span 75.
        if(top.getRateTopList()!=null&&top.getRateTopList().size()!=0){//好评
            List<HomeBase> rateTopList = top.getRateTopList();
            for(HomeBase bean:rateTopList){
                bean.setSpanCount(75);
                bean.setType(11);
            }
            if(rateTopList.size()==1){
                list.add(rateTopList.get(0));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
            }else if(rateTopList.size()==2){
                list.add(rateTopList.get(0));
                list.add(rateTopList.get(1));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
            }else if(rateTopList.size()==3){
                list.add(rateTopList.get(0));
                list.add(rateTopList.get(1));
                list.add(rateTopList.get(2));
                list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
            }else{
                list.add(rateTopList.get(0));
                list.add(rateTopList.get(1));
                list.add(rateTopList.get(2));
                list.add(rateTopList.get(3));
            }
        }else{
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
            list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, NULL_STRING, NULL_STRING, 11, 75));
        }


        list.add(new HomeBase(NULL_STRING, ZERO, NULL_STRING, context.getString(R.string.homepage_tomorrow), NULL_STRING, 0, spanCount));
        // footerItem must be last, because show(HomeBottom) inserts each page before the final
        // entry.
        list.add(footerItem);

        adapter.notifyDataSetChanged();
        // Asks for the bottom page held in page, which is 1 on the first load and after a refresh.
        presenter.start(HOME_BOTTOM,page,pageSize);
    }

}
