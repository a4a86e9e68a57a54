/*
 * Shows a paged, filterable list of live plays in a RecyclerView with pull-to-refresh and
 * load-more, and opens a playback, login or publish screen on taps. Every request passes the
 * current filter fields (region, play type, category, title, page, page size) to the presenter's
 * start method, and the presenter answers through the contract callbacks show, loading,
 * networkError, error and showFailed. The isRefresh and isLoading flags, set before a request,
 * decide whether show replaces or appends rows and whether the full-screen loading view is used;
 * setRefreshLoading clears both once an answer arrives. View fields are filled by ButterKnife.bind
 * before the presenter is created.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Category;
import com.global.tomorrow.model.entity.LivePlay;
import com.global.tomorrow.presenter.LivePlayPresenter;
import com.global.tomorrow.ui.activity.LivePlayActivity;
import com.global.tomorrow.ui.activity.LivePublishActivity;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.adapter.LivePlayAdapter;
import com.global.tomorrow.ui.adapter.PopupWindowAdapter;
import com.global.tomorrow.ui.contract.LivePlayContract;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.BottomDialog;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as listener for refresh, load-more and row clicks, so each of
 * those events lands in one of the methods below.
 */
public class NavLiveFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, LivePlayAdapter.OnItemClickListener, LoadMoreRecyclerView.OnLoadMoreListener, LivePlayContract.View {

    /**
     * These view fields are filled by the binding class when ButterKnife.bind runs in
     * onCreateView, and are null before that and after unbind.
     */
    SwipeRefreshLayout refreshLayout;
    LoadingView loadingView;
    LoadMoreRecyclerView recyclerView;
    TextView tvCountry;
    TextView tvType;
    RelativeLayout rlCountry;
    ImageView trigonb;
    TextView tag;
    /**
     * Shared instance handed out by newInstance; cleared in onDestroy so the next call builds a
     * new fragment.
     */
    private static NavLiveFragment fragment = null;
    // 视图控制类
    private LivePlayPresenter presenter;
    // RecyclerView的数据集合
    private List<LivePlay.Data> list = new ArrayList<>();
    // 加载更多时显示的Item
    private LivePlay.Data footerItem = new LivePlay.Data();
    // RecyclerView适配器
    private LivePlayAdapter adapter;
    private Activity activity;
    private Context context;
    /**
     * Filter fields sent with every presenter.start call; regionId comes from
     * R.array.region_code_for_live, categoryId is null for no category, and title is not assigned
     * anywhere in this class.
     */
    private String regionId;
    /**
     * 0 means all types; sort sets 1 for a sales category picked in list4 and 2 for a play type
     * picked in list2.
     */
    private int livePlayType = 0;
    private String categoryId;
    private String title;
    /**
     * 1-based page to request: raised by onLoadMore, lowered again after a failed load-more, and
     * reset to 1 by refresh and by every filter change.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isRefresh = false;  // 是否在刷新
    private boolean isLoading = false;  // 是否正在加载
    private boolean isSort = false; // 是否已经过滤
    private PopupWindow popupWindow;
    private PopupWindowAdapter list1Adapter;
    private PopupWindowAdapter list2Adapter;
    private PopupWindowAdapter list3Adapter;
    private PopupWindowAdapter list4Adapter;
    private String[] list2Names;
    private String[] list3Names;
    private String[] list4Names;
    private String[] country;
    private List<Category> category_list;
    private List<Category> category_list2;
    /**
     * Stays -1 until a first-level popup row other than "all" is picked, then holds 1 or 2, which
     * the list2 handler uses to choose between filtering at once and opening list3.
     */
    private int list1_item_check = -1;
    /**
     * Held as fields because the nested click handlers in showPopupWindow show and hide these
     * deeper lists.
     */
    private ListView list2;
    private ListView list3;
    private ListView list4;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public NavLiveFragment() {
    }

    /**
     * Returns the one static instance on every call until it is destroyed, so all callers share
     * the same fragment and its filter state.
     */
    public static NavLiveFragment newInstance() {
        if (fragment != null) {
            return fragment;
        }
        fragment = new NavLiveFragment();
        // The arguments bundle is empty; no values reach the fragment through it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dropping the static reference lets newInstance build a fresh fragment instead of returning a
     * destroyed one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    /**
     * The layout is inflated with attachToRoot false because the fragment manager adds the
     * returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_live, container, false);
        ButterKnife.bind(this, view);
        // Binding runs first, so the view fields exist before the presenter can call back; a new
        // presenter is made each time the view is created.
        presenter = new LivePlayPresenter();
        presenter.init(this);
        return view;
    }

    /**
     * Sets up the list, the adapter and the listeners, then sends the first request with the
     * current filters; activity and context are first assigned here, so the other callbacks rely
     * on this having run.
     */
    @Override
    public void initView() {
        activity = getActivity();
        context = TomorrowApplication.getContext();
        // The footer starts as type 1, the same value show gives it while more pages remain.
        footerItem.setType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the same list object this class fills, so the changes made in show
        // appear after a notify or a reattach.
        adapter = new LivePlayAdapter(context, activity, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setFocusable(false);
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        presenter.start(regionId, livePlayType, categoryId, title, page, pageSize);
    }

    /**
     * Without a load-more running, the rows are replaced: the list is cut down to the footer and
     * the new page goes in front of it. During a load-more the page is inserted before the footer.
     * Example: 10 rows plus the footer make size 11, so a second page of 10 goes in at index 10,
     * giving 20 rows followed by the footer.
     */
    @Override
    public void show(LivePlay bean) {
        if (!isLoading) {
            // A total page count of 0 shows the no-live-plays state; any other count hides the
            // loading view.
            if (bean.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_live);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        recyclerView.setPage(page, bean.getTotalPage());
        // Footer type 1 while pages remain and 2 on the last one. Example: page 2 of 3 gives 1,
        // page 3 of 3 gives 2, and page 1 with a total of 0 also gives 2.
        footerItem.setType(page < bean.getTotalPage() ? 1 : 2);
        list.addAll(list.size() - 1, bean.getData());
        // The first answer after a filter reattaches the adapter instead of notifying it.
        if (isSort) {
            recyclerView.setAdapter(adapter);
            isSort = false;
        } else {
            adapter.notifyDataSetChanged();
        }
        // Clears both flags and stops both spinners, whichever way the request was started.
        setRefreshLoading(false, false);
    }

    /**
     * The full-screen loading state appears only for a first load, a retry or a filter change;
     * refresh and load-more keep their own spinners.
     */
    @Override
    public void loading() {
        if (!isRefresh && !isLoading) {
            loadingView.loading();
        }
    }

    /**
     * Shares its handling with error and showFailed, but shows a fixed network message instead of
     * one from the presenter.
     */
    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        // After a failed load-more the page steps back, so the next scroll asks for the same page
        // again. The error page appears only when neither refresh nor load-more was running, which
        // keeps rows already on screen visible.
        if (isLoading) page -= 1;
        if (!isRefresh && !isLoading) loadingView.loadError();
        setRefreshLoading(false, false);
    }

    @Override
    public void error(String msg) {
        if (isLoading) page -= 1;
        if (!isRefresh && !isLoading) loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false, false);
    }

    /**
     * Handles failure in the same way as error.
     */
    @Override
    public void showFailed(String msg) {
        if (isLoading) page -= 1;
        if (!isRefresh && !isLoading) loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false, false);
    }

    /**
     * Stores both flags, and only when both are false stops the list's load-more state and the
     * refresh spinner, so starting a refresh or a load-more never hides its own spinner.
     */
    private void setRefreshLoading(boolean isRefreshActive, boolean isLoadingActive) {
        isRefresh = isRefreshActive;
        isLoading = isLoadingActive;
        if (!isRefreshActive && !isLoadingActive) {
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Pull-to-refresh starts again at page 1 with the current filters; isRefresh keeps the loading
     * view hidden, and because isLoading is false, show replaces the rows.
     */
    @Override
    public void onRefresh() {
        setRefreshLoading(true, false);
        page = 1;
        presenter.start(regionId, livePlayType, categoryId, title, page, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Page is advanced before the request so the presenter fetches the next page (a failure
        // takes it back), and isLoading makes show() append rather than replace.
        page += 1;
        setRefreshLoading(false, true);
        presenter.start(regionId, livePlayType, categoryId, title, page, pageSize);
    }

    /**
     * Without a saved token the user is sent to login; otherwise the tapped row's group id, image
     * path, name, stream address and play id go to the playback screen under string keys.
     */
    @Override
    public void onItemClick(int position) {
        if (TextUtils.isEmpty(PrefUtil.getToken(context))) {
            StartActivityUtil.start(activity, LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("groupId", list.get(position).getGroupId());
            bundle.putString("icon", Utils.getImagePath(list.get(position).getPhoto()));
            bundle.putString("name", list.get(position).getName());
            bundle.putString("url", list.get(position).getFlvPlayUrl());
            bundle.putString("livePlayId", list.get(position).getLivePlayId());
            StartActivityUtil.start(activity, LivePlayActivity.class, bundle);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the loading view retries with the current filters and the page unchanged.
            case R.id.loading_view:
                presenter.start(regionId, livePlayType, categoryId, title, page, pageSize);
                break;
            case R.id.tv_country:
            case R.id.rl_country:
                country = getResources().getStringArray(R.array.home_other_category_country);
                new BottomDialog.Builder(activity)
                        .setArray(country)
                        .setName(tvCountry.getText().toString())
                        .setOnItemClickListener(new BottomDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogInterface dialog, int position) {
                                dialog.dismiss();
                                // The chosen index is used in both the display array and
                                // R.array.region_code_for_live, so the two arrays must keep the
                                // same length and order.
                                regionId = getResources().getStringArray(R.array.region_code_for_live)[position];
                                tvCountry.setText(country[position]);
                                trigonb.setImageResource(R.drawable.trigonb_down);
                                // isSort makes the next show reattach the adapter, and page = 1
                                // inside the call both resets the field and sends 1.
                                isSort = true;
                                presenter.start(regionId, livePlayType, categoryId, title, page = 1, pageSize);
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.rl_type:
            case R.id.tv_type:
                showPopupWindow();
                break;
            case R.id.imgview1:
                // The publish button also needs a token and opens login without one.
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : LivePublishActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new full-screen popup on each call, with up to four cascading lists. In list1 a
     * user picks all, sales category or play type. A play type filters straight from list2, while
     * a sales category goes through list2, list3 and list4, each level loaded from DBManager by
     * its parent's id. Every final choice ends in sort or a direct presenter.start and then
     * dismisses the popup.
     */
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_popview, null);
        popupWindow = new PopupWindow(contentView);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //细节问题:必须要设置背景，要不然不会关闭PopupWindow
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        //获取焦点，影响Back事件、PopupWindow背后的事件
        popupWindow.setFocusable(true);

        ListView list1 = contentView.findViewById(R.id.list1);
        list2 = contentView.findViewById(R.id.list2);
        list3 = contentView.findViewById(R.id.list3);
        list4 = contentView.findViewById(R.id.list4);

        String[] list1Names;

        list1Names = new String[]{getResources().getString(R.string.my_all), getResources().getString(R.string.live_sales), getResources().getString(R.string.live_play)};
        list1Adapter = new PopupWindowAdapter(context, list1Names);
        // Row 0 ("all") is shown as checked each time the popup opens, whatever filter is active.
        list1Adapter.setCheckID(0);
        list1.setAdapter(list1Adapter);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "All" clears the type and the category, requests page 1 and closes; returning
                // here skips building list2.
                switch (position) {
                    case 0:
                        livePlayType = 0;
                        categoryId = null;
                        tvType.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                        presenter.start(regionId, livePlayType, null, title, page = 1, pageSize);
                        popupWindow.dismiss();
                        return;
                    case 1:
                        list2.setVisibility(View.VISIBLE);
                        list1_item_check = 1;
                        list2Names = context.getResources().getStringArray(R.array.goods_category_first);
                        break;
                    case 2:
                        list2.setVisibility(View.VISIBLE);
                        list1_item_check = 2;
                        list2Names = context.getResources().getStringArray(R.array.live_play);
                        break;
                    default:
                        break;
                }
                // Picking a first-level row hides the deeper lists and rebuilds list2 from the
                // array chosen above.
                list3.setVisibility(View.GONE);
                list4.setVisibility(View.GONE);
                list2Adapter = new PopupWindowAdapter(context, list2Names);
                list2.setAdapter(list2Adapter);
                list1Adapter.setCheckID(list1_item_check);
                list1Adapter.notifyDataSetChanged();
                list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                        list4.setVisibility(View.GONE);
                        // For play types, the 1-based row number becomes the category id; for
                        // example, the third row sends sort(2, "3").
                        if (list1_item_check == 2) {
                            list2Adapter.setCheckID(position2);
                            list2Adapter.notifyDataSetChanged();
                            sort(2, "" + (position2 + 1));
                            popupWindow.dismiss();
                        } else {
                            list3.setVisibility(View.VISIBLE);
                            // The list2 row index picks an id in R.array.category_id, so that
                            // array must line up with goods_category_first; DBManager returns the
                            // child categories stored for that id.
                            category_list = DBManager.getCategory(getResources().getStringArray(R.array.category_id)[position2]);
                            int size = category_list.size();
                            list3Names = new String[size];
                            for (int i = 0; i < size; i++) {
                                list3Names[i] = category_list.get(i).getName();
                            }
                            list3Adapter = new PopupWindowAdapter(context, list3Names);
                            list3.setAdapter(list3Adapter);
                            list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position3, long id) {
                                    list4.setVisibility(View.VISIBLE);
                                    // The tapped third-level category's child id loads the fourth
                                    // level in the same way.
                                    category_list2 = DBManager.getCategory(category_list.get(position3).getChild_id());
                                    int size = category_list2.size();
                                    list4Names = new String[size];
                                    for (int i = 0; i < size; i++) {
                                        list4Names[i] = category_list2.get(i).getName();
                                    }
                                    list4Adapter = new PopupWindowAdapter(context, list4Names);
                                    list4.setAdapter(list4Adapter);
                                    list3Adapter.setCheckID(position3);
                                    list3Adapter.notifyDataSetChanged();
                                    list4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position4, long id) {
                                            // The leaf category's child id becomes the filter,
                                            // sent with type 1.
                                            sort(1, category_list2.get(position4).getChild_id());
                                            popupWindow.dismiss();
                                        }
                                    });
                                }
                            });
                        }
                        // Marks the tapped second-level row in both branches; in the play-type
                        // branch this repeats the mark set above.
                        list2Adapter.setCheckID(position2);
                        list2Adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener brings it back.
        backgroundAlpha(0.5f);
        // 以下拉方式显示popupwindow
        popupWindow.showAsDropDown(tag);
        popupWindow.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Writes the alpha back through the window's attributes, so it applies to the whole activity
     * window and not only to this fragment's views.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity whenever the popup closes, by any route.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * Returns false when no popup has been built yet; otherwise it tells whether the last popup
     * built is still showing.
     */
    public boolean isPopupShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Closes the current popup when flag is true; false does nothing.
     */
    public void setPopupStatus(boolean flag) {
        if (flag) {
            popupWindow.dismiss();
        }
    }

    /**
     * Applies a type and category filter. It sets isSort so the next show reattaches the adapter,
     * resets the type label colour and requests page 1, while region and title stay as they are.
     */
    public void sort(int type, String classId) {
        isSort = true;
        livePlayType = type;
        categoryId = classId;
        tvType.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
        presenter.start(regionId, livePlayType, categoryId, title, page = 1, pageSize);
    }

    /**
     * Handles two request codes. Code 3 sets the region from the returned position and switches
     * the label colour when a region other than the first is chosen, and code 26 clears the type
     * filter. Other codes, or any result other than OK, change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 3:
                if (data == null) return;
                // A missing position defaults to 0, the first entry of region_code_for_live.
                int position = data.getIntExtra("position", 0);
                regionId = getResources().getStringArray(R.array.region_code_for_live)[position];
                tvCountry.setTextColor(ContextCompat.getColor(context, position == 0 ? R.color.font_black_color : R.color.font_second_color));
                isSort = true;
                presenter.start(regionId, livePlayType, categoryId, title, page = 1, pageSize);
                break;
            case 26:
                livePlayType = 0;
                categoryId = null;
                tvType.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                // Unlike sort, this does not set isSort, so show notifies the adapter instead of
                // reattaching it.
                presenter.start(regionId, livePlayType, null, title, page = 1, pageSize);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
