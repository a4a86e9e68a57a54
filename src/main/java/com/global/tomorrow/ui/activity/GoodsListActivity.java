/*
 * Shows a paged, pull-to-refresh list of goods for buyers, with a sort dialog and a side drawer of
 * filter toggles and a price range. Every query goes through BuyerGoodsPresenter.start with the
 * full parameter set held in this activity's fields. Results come back through the
 * BuyerGoodsContract.View callbacks: show, loading, networkError, error and showFailed. The
 * isRefresh and isLoading flags are set before each request and read by those callbacks, so they
 * decide whether a result replaces the list or is appended to it. Drawer selections are committed
 * to doneList only when the user taps Done, and closing the drawer restores the toggles from that
 * committed state.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.model.entity.GoodsItem;
import com.global.tomorrow.presenter.BuyerGoodsPresenter;
import com.global.tomorrow.ui.adapter.GoodsManagerAdapter;
import com.global.tomorrow.ui.contract.BuyerGoodsContract;
import com.global.tomorrow.utils.InputMethodUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.BottomDialog;
import com.global.tomorrow.widget.CustomerEditText;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the drawer, the item clicks, refresh, load-more and price-field text
 * changes, and as the presenter's view, so this single object owns all list and filter state.
 */
public class GoodsListActivity extends BaseActivity implements DrawerLayout.DrawerListener, GoodsManagerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener, BuyerGoodsContract.View, CustomerEditText.CustomerTextWatcher {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    LinearLayout drawerContent;
    @BindView(R.id.btn_china)
    Button btnChina;
    @BindView(R.id.btn_us)
    Button btnUs;
    @BindView(R.id.btn_aus)
    Button btnAus;
    @BindView(R.id.btn_europe)
    Button btnEurope;
    @BindView(R.id.btn_japan)
    Button btnJapan;
    @BindView(R.id.btn_korea)
    Button btnKorea;
    @BindView(R.id.btn_sea)
    Button btnSea;
    @BindView(R.id.btn_south)
    Button btnSouth;
    @BindView(R.id.btn_africa)
    Button btnAfrica;
    @BindView(R.id.btn_tomorrow)
    Button btnTomorrow;
    @BindView(R.id.btn_oneself)
    Button btnOneself;
    @BindView(R.id.btn_supplier)
    Button btnSupplier;
    @BindView(R.id.btn_factory)
    Button btnFactory;
    @BindView(R.id.btn_zero)
    Button btnZero;
    @BindView(R.id.btn_limit)
    Button btnLimit;
    @BindView(R.id.btn_half)
    Button btnHalf;
    @BindView(R.id.et_min)
    CustomerEditText etMin;
    @BindView(R.id.et_max)
    CustomerEditText etMax;
    @BindView(R.id.btn_postage)
    Button btnPostage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    /**
     * Holds the committed drawer selection as 17 flags. Indexes 0 to 8 are the origin buttons in
     * regionCode order, 9 to 12 are the seller-type buttons and 13 to 16 are the sale-type
     * buttons; initView fills it with false.
     */
    private List<Boolean> doneList = new ArrayList<>();
    /**
     * Backs the adapter directly; once show has run, its last element is always footerItem, and
     * goods are inserted in front of it.
     */
    private List<GoodsItem> list = new ArrayList<>();
    /**
     * Single footer row reused across pages; show switches its type between "load more" and "full"
     * instead of adding a new footer.
     */
    private GoodsItem footerItem = new GoodsItem();
    private GoodsManagerAdapter adapter;
    private BuyerGoodsPresenter presenter;
    private Activity activity;
    private Context context;
    /**
     * One-based sort code: the sort dialog stores list position + 1, so the first entry in
     * goodsSort matches the default 1.
     */
    private int sort = 1;
    /**
     * One-based page number. It is reset to 1 on refresh, sort and filter changes, and is
     * incremented before each load-more request and decremented again if that request fails.
     */
    private int page = 1;
    /**
     * Items requested per page; it is passed unchanged to every presenter.start call.
     */
    private int pageSize = 10;
    /**
     * True only while a pull-to-refresh request is pending; loading() reads it to avoid covering
     * the list with the full-page loading view.
     */
    private boolean isRefresh = false;
    /**
     * True only while a load-more request is pending; show appends when it is set, and the error
     * callbacks roll back page when it is set.
     */
    private boolean isLoading = false;
    /**
     * The filter strings below start from intent extras and may be null until Done rewrites
     * origin, sellerType, saleType, minPrice and maxPrice.
     */
    private String categoryId;
    /**
     * Origin codes from R.array.region_code, indexed in step with the first nine doneList flags;
     * Done reads indexes 0 to 8, so the array needs at least nine entries.
     */
    private String[] regionCode;
    private String origin;
    private String placeDelivery;
    private String sellerType;
    private String saleType;
    private String minPrice;
    private String maxPrice;
    /**
     * Search term from the intent; when it is non-null, the search field shows it and tapping it
     * goes back instead of opening a new search.
     */
    private String name;
    /**
     * Set by a sort or filter change so that the next show rebinds the adapter with setAdapter
     * instead of only notifying it; show clears it again.
     */
    private boolean isSort = false;
    /**
     * Labels for the sort dialog; position i maps to sort code i + 1.
     */
    private String[] goodsSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_buyer);
        ButterKnife.bind(this);
        // The presenter is created and handed this view right after binding, so the bound views
        // exist before any of its calls come back.
        presenter = new BuyerGoodsPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        // Uses the application context for colors, toasts and the adapter, and keeps this activity
        // separately for starting screens and hiding the keyboard.
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, "");
        regionCode = getResources().getStringArray(R.array.region_code);
        // One false flag for each of the 17 toggle buttons, so the doneList.set and get calls in
        // onClick and onDrawerClosed stay in range.
        for (int i = 0; i < 17; i++) {
            doneList.add(false);
        }
        // Each missing extra stays null and is passed to the presenter as null on the first
        // request.
        categoryId = getIntent().getStringExtra("categoryId");
        origin = getIntent().getStringExtra("origin");
        placeDelivery = getIntent().getStringExtra("placeDelivery");
        sellerType = getIntent().getStringExtra("sellerType");
        saleType = getIntent().getStringExtra("saleType");
        minPrice = getIntent().getStringExtra("minPrice");
        maxPrice = getIntent().getStringExtra("maxPrice");
        name = getIntent().getStringExtra("name");

        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        // The footer starts in the "load more" state; show corrects it once the total page count
        // is known.
        footerItem.setType(GoodsItem.TYPE_FOOTER_LOAD);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps the same list instance, so later list changes only need a notify call
        // or a rebind.
        adapter = new GoodsManagerAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // First request: sort 1, page 1, with both flags false, so loading() shows the full-page
        // loading view and show replaces the list.
        presenter.start(sort, page, pageSize, categoryId, name, origin, placeDelivery, saleType, sellerType, minPrice, maxPrice);

        goodsSort = getResources().getStringArray(R.array.goods_sort);
        // Shows the first label to match the default sort code 1.
        tvSort.setText(goodsSort[0]);

        // Listeners are attached after the first request is sent, so that request goes out with
        // both flags false.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        drawerLayout.addDrawerListener(this);
        etMin.addTextChangedListener(this);
        etMax.addTextChangedListener(this);

        // A search term from the intent replaces the hint-style text and is drawn in the normal
        // dark color.
        if (name != null) {
            tvSearch.setText(name);
            tvSearch.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
        }
    }

    /**
     * Pull-to-refresh: flags are set before the request so loading() keeps the full-page view
     * hidden and show still replaces the list, because isLoading is false.
     */
    @Override
    public void onRefresh() {
        setRefreshLoading(true, false);
        // Reloads from the first page with the current sort and filters; earlier pages are dropped
        // when show clears the list.
        page = 1;
        presenter.start(sort, page, pageSize, categoryId, name, origin, placeDelivery, saleType, sellerType, minPrice, maxPrice);
    }

    /**
     * Load-more: the page is advanced first, so the request asks for the next page, and isLoading
     * makes show append instead of replace.
     */
    @Override
    public void onLoadMore() {
        page++;
        setRefreshLoading(false, true);
        presenter.start(sort, page, pageSize, categoryId, name, origin, placeDelivery, saleType, sellerType, minPrice, maxPrice);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the detail screen for the tapped row, passing that row's id from the shared list.
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getId());
        StartActivityUtil.start(activity, GoodsDetailActivity.class, bundle);
    }

    /**
     * Handles one page of results. With isLoading false it is a first-page result: the list is
     * cleared and only the footer is put back. With isLoading true the page is appended.
     */
    @Override
    public void show(GoodsBase goodsBase) {
        if (!isLoading) {
            // A total page count of 0 shows the "no goods" state; any other value hides the
            // loading view and shows the list.
            if (goodsBase.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_goods);
            } else {
                loadingView.setGone();
            }
            // Clearing and re-adding the footer keeps the footer-last rule that the insert below
            // depends on.
            list.clear();
            list.add(footerItem);
        }
        // Tells the recycler which page is loaded out of how many.
        recyclerView.setPage(page, goodsBase.getTotalPage());
        // Example: with 3 total pages, pages 1 and 2 leave the footer as "load more" and page 3
        // switches it to "full".
        footerItem.setType(page < goodsBase.getTotalPage() ? GoodsItem.TYPE_FOOTER_LOAD : GoodsItem.TYPE_FOOTER_FULL);
        // Inserts at size - 1, the footer's index, so the new goods land before the footer; with
        // only the footer present that index is 0.
        list.addAll(list.size() - 1, goodsBase.getData());
        // After a sort or filter change the adapter is set again, which rebinds every row; plain
        // paging only notifies the adapter.
        if (isSort) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Clears both flags and stops both spinners, so the next request starts out as a plain
        // first-page load unless a caller sets a flag again.
        setRefreshLoading(false, false);
        isSort = false;
    }

    /**
     * The full-page loading view is shown only for first-page loads started by initView, sort or
     * Done; refresh and load-more already show their own spinners.
     */
    @Override
    public void loading() {
        if (!isRefresh && !isLoading) {
            loadingView.loading();
        }
    }

    /**
     * On a failed load-more the page counter steps back and the current list stays; any other
     * failure shows the error state in the loading view.
     */
    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        // Example: a failed request for page 3 leaves page at 2, so the next load-more asks for
        // page 3 again.
        if (isLoading) page--; else loadingView.loadError();
        setRefreshLoading(false, false);
    }

    /**
     * Follows the same rollback-or-error-view rule as networkError, but shows the message it
     * receives instead of the fixed network string.
     */
    @Override
    public void error(String msg) {
        if (isLoading) page--; else loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false, false);
    }

    /**
     * Same handling as error: roll back a failed load-more, otherwise show the error view, then
     * toast the message and reset the flags.
     */
    @Override
    public void showFailed(String msg) {
        if (isLoading) page--; else loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false, false);
    }

    /**
     * Detaches the drawer listener that initView added, before the base class tears the activity
     * down.
     */
    @Override
    protected void onDestroy() {
        drawerLayout.removeDrawerListener(this);
        super.onDestroy();
    }

    /**
     * Back first closes the end-side filter drawer if it is open; only a second back, with the
     * drawer closed, leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Stores the two flags that loading(), show and the error callbacks read. Only the both-false
     * case touches the views: it stops the load-more and refresh spinners. Passing true does not
     * start either spinner here.
     */
    private void setRefreshLoading(boolean isRefresh, boolean isLoading) {
        this.isRefresh = isRefresh;
        this.isLoading = isLoading;
        if (!isRefresh && !isLoading) {
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Handles the filter and sort buttons, the search field and all 17 drawer toggles. Toggling
     * only changes how the button looks and its selected state; nothing is queried until Done.
     */
    @OnClick({R.id.tv_filter, R.id.tv_sort, R.id.tv_search, R.id.btn_china, R.id.btn_us, R.id.btn_aus, R.id.btn_europe, R.id.btn_japan, R.id.btn_korea, R.id.btn_sea, R.id.btn_south, R.id.btn_africa, R.id.btn_tomorrow, R.id.btn_oneself, R.id.btn_supplier, R.id.btn_factory, R.id.btn_zero, R.id.btn_limit, R.id.btn_half, R.id.btn_postage, R.id.tv_reset, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // Opens the drawer panel itself; onBackPressed checks for it on the END side.
                drawerLayout.openDrawer(drawerContent);
                break;
            case R.id.tv_sort:

                // The dialog is given the current sort label so it can mark the active choice.
                new BottomDialog.Builder(this)
                        .setArray(goodsSort)
                        .setName(tvSort.getText().toString())
                        .setOnItemClickListener(new BottomDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogInterface dialog, int position) {
                                dialog.dismiss();
                                // Marks the change so show rebinds the adapter, and resets the
                                // page and flags so the result replaces the list. Example: picking
                                // the third entry sends sort 3 and page 1.
                                isSort = true;
                                sort = position + 1;
                                page = 1;
                                // Clearing the flags before the request lets loading() show the
                                // full-page loading view and makes show treat the result as a
                                // first page.
                                setRefreshLoading(false, false);
                                presenter.start(sort, page, pageSize, categoryId, name, origin, placeDelivery, saleType, sellerType, minPrice, maxPrice);
                                // The label is updated right after the request is sent, not after
                                // the result arrives.
                                tvSort.setText(goodsSort[position]);
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_search:
                // A non-null name means this list was opened for a search term, so tapping the
                // field goes back through onBackPressed instead of opening another search.
                if (name != null) {
                    onBackPressed();
                } else {
                    // Passes the current category to the search screen; categoryId may be null.
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", categoryId);
                    StartActivityUtil.start(activity, SearchActivity.class, bundle);
                }
                break;
            case R.id.btn_china:
                // Reads isSelected before flipping it. Example: an unselected button gets
                // colorPrimary text on shape_black and becomes selected; tapping again restores
                // black text on the white shape and clears the selection.
                btnChina.setTextColor(ContextCompat.getColor(context, btnChina.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnChina.setBackgroundResource(btnChina.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnChina.setSelected(!btnChina.isSelected());
                break;
            case R.id.btn_us:
                btnUs.setTextColor(ContextCompat.getColor(context, btnUs.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnUs.setBackgroundResource(btnUs.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnUs.setSelected(!btnUs.isSelected());
                break;
            case R.id.btn_aus:
                btnAus.setTextColor(ContextCompat.getColor(context, btnAus.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnAus.setBackgroundResource(btnAus.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnAus.setSelected(!btnAus.isSelected());
                break;
            case R.id.btn_europe:
                btnEurope.setTextColor(ContextCompat.getColor(context, btnEurope.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnEurope.setBackgroundResource(btnEurope.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnEurope.setSelected(!btnEurope.isSelected());
                break;
            case R.id.btn_japan:
                btnJapan.setTextColor(ContextCompat.getColor(context, btnJapan.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnJapan.setBackgroundResource(btnJapan.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnJapan.setSelected(!btnJapan.isSelected());
                break;
            case R.id.btn_korea:
                btnKorea.setTextColor(ContextCompat.getColor(context, btnKorea.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnKorea.setBackgroundResource(btnKorea.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnKorea.setSelected(!btnKorea.isSelected());
                break;
            case R.id.btn_sea:
                btnSea.setTextColor(ContextCompat.getColor(context, btnSea.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnSea.setBackgroundResource(btnSea.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnSea.setSelected(!btnSea.isSelected());
                break;
            case R.id.btn_south:
                btnSouth.setTextColor(ContextCompat.getColor(context, btnSouth.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnSouth.setBackgroundResource(btnSouth.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnSouth.setSelected(!btnSouth.isSelected());
                break;
            case R.id.btn_africa:
                btnAfrica.setTextColor(ContextCompat.getColor(context, btnAfrica.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnAfrica.setBackgroundResource(btnAfrica.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnAfrica.setSelected(!btnAfrica.isSelected());
                break;
            case R.id.btn_tomorrow:
                btnTomorrow.setTextColor(ContextCompat.getColor(context, btnTomorrow.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnTomorrow.setBackgroundResource(btnTomorrow.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnTomorrow.setSelected(!btnTomorrow.isSelected());
                break;
            case R.id.btn_oneself:
                btnOneself.setTextColor(ContextCompat.getColor(context, btnOneself.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnOneself.setBackgroundResource(btnOneself.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnOneself.setSelected(!btnOneself.isSelected());
                break;
            case R.id.btn_supplier:
                btnSupplier.setTextColor(ContextCompat.getColor(context, btnSupplier.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnSupplier.setBackgroundResource(btnSupplier.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnSupplier.setSelected(!btnSupplier.isSelected());
                break;
            case R.id.btn_factory:
                btnFactory.setTextColor(ContextCompat.getColor(context, btnFactory.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnFactory.setBackgroundResource(btnFactory.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnFactory.setSelected(!btnFactory.isSelected());
                break;
            case R.id.btn_zero:
                btnZero.setTextColor(ContextCompat.getColor(context, btnZero.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnZero.setBackgroundResource(btnZero.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnZero.setSelected(!btnZero.isSelected());
                break;
            case R.id.btn_limit:
                btnLimit.setTextColor(ContextCompat.getColor(context, btnLimit.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnLimit.setBackgroundResource(btnLimit.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnLimit.setSelected(!btnLimit.isSelected());
                break;
            case R.id.btn_half:
                btnHalf.setTextColor(ContextCompat.getColor(context, btnHalf.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnHalf.setBackgroundResource(btnHalf.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnHalf.setSelected(!btnHalf.isSelected());
                break;
            case R.id.btn_postage:
                btnPostage.setTextColor(ContextCompat.getColor(context, btnPostage.isSelected() ? R.color.font_black_color : R.color.colorPrimary));
                btnPostage.setBackgroundResource(btnPostage.isSelected() ? R.drawable.shape_white_solid_no_border : R.drawable.shape_black);
                btnPostage.setSelected(!btnPostage.isSelected());
                break;
            // Clears only the drawer widgets; doneList and the applied filter fields stay as they
            // are, and no request is sent. If the drawer is then closed without Done,
            // onDrawerClosed puts the committed state back.
            case R.id.tv_reset:
                btnChina.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnChina.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnUs.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnUs.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnAus.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnAus.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnEurope.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnEurope.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnJapan.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnJapan.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnKorea.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnKorea.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnSea.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnSea.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnSouth.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnSouth.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnAfrica.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnAfrica.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnTomorrow.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnTomorrow.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnOneself.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnOneself.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnSupplier.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnSupplier.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnFactory.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnFactory.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnZero.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnZero.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnLimit.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnLimit.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnHalf.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnHalf.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnPostage.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                btnPostage.setBackgroundResource(R.drawable.shape_white_solid_no_border);
                btnChina.setSelected(false);
                btnUs.setSelected(false);
                btnAus.setSelected(false);
                btnEurope.setSelected(false);
                btnJapan.setSelected(false);
                btnKorea.setSelected(false);
                btnSea.setSelected(false);
                btnSouth.setSelected(false);
                btnAfrica.setSelected(false);
                btnTomorrow.setSelected(false);
                btnOneself.setSelected(false);
                btnSupplier.setSelected(false);
                btnFactory.setSelected(false);
                btnZero.setSelected(false);
                btnLimit.setSelected(false);
                btnHalf.setSelected(false);
                btnPostage.setSelected(false);
                etMin.setText("");
                etMax.setText("");
                break;
            // Applies the drawer. Price bounds must be both empty or both set, and min must not
            // exceed max. Example: 50 to 20 is refused, and 20 to 20 is accepted.
            case R.id.tv_done:
                minPrice = etMin.getText().toString();
                maxPrice = etMax.getText().toString();
                // Only min filled: warns that the end price is missing and keeps the drawer open.
                if (!TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                    ToastUtil.showShortToast(context, R.string.toast_end_price_null);
                    return;
                } else if (TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                    ToastUtil.showShortToast(context, R.string.toast_start_price_null);
                    return;
                } else if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                    try {
                        // Compares the bounds as numbers, so "9" to "10" passes even though "9"
                        // sorts after "10" as text.
                        if (Double.valueOf(minPrice) > Double.valueOf(maxPrice)) {
                            ToastUtil.showShortToast(context, R.string.toast_start_end_price_error);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        // Text that is no number, such as a lone ".", is refused the same way.
                        ToastUtil.showShortToast(context, R.string.toast_start_end_price_error);
                        return;
                    }
                }
                // Past validation the filter is committed: the keyboard is hidden and the selected
                // state of each button is stored in doneList.
                InputMethodUtil.hideInputMethod(activity);
                doneList.set(0, btnChina.isSelected());
                doneList.set(1, btnUs.isSelected());
                doneList.set(2, btnAus.isSelected());
                doneList.set(3, btnEurope.isSelected());
                doneList.set(4, btnJapan.isSelected());
                doneList.set(5, btnKorea.isSelected());
                doneList.set(6, btnSea.isSelected());
                doneList.set(7, btnSouth.isSelected());
                doneList.set(8, btnAfrica.isSelected());
                doneList.set(9, btnTomorrow.isSelected());
                doneList.set(10, btnOneself.isSelected());
                doneList.set(11, btnSupplier.isSelected());
                doneList.set(12, btnFactory.isSelected());
                doneList.set(13, btnZero.isSelected());
                doneList.set(14, btnLimit.isSelected());
                doneList.set(15, btnHalf.isSelected());
                doneList.set(16, btnPostage.isSelected());
                // doneList is written before the drawer closes, so onDrawerClosed restores the
                // choices just confirmed instead of older ones.
                drawerLayout.closeDrawers();
                // These three fields are rebuilt from scratch as comma-terminated lists. When
                // nothing is selected they become empty strings, not null.
                origin = "";
                sellerType = "";
                saleType = "";
                // Example: the first and fifth origin buttons selected give regionCode[0] + "," +
                // regionCode[4] + ",", with the trailing comma kept.
                for (int i = 0; i < 9; i++) {
                    if (doneList.get(i)) {
                        origin = origin + regionCode[i] + ",";
                    }
                }
                // The seller-type codes are added in button order, not in numeric order. Example:
                // the buttons at indexes 9 and 11 give "4,2,".
                if (doneList.get(9)) {
                    sellerType = sellerType + "4,";
                }
                if (doneList.get(10)) {
                    sellerType = sellerType + "1,";
                }
                if (doneList.get(11)) {
                    sellerType = sellerType + "2,";
                }
                if (doneList.get(12)) {
                    sellerType = sellerType + "3,";
                }
                // Sale-type codes 1 to 4 follow the buttons at indexes 13 to 16 in order. Example:
                // the buttons at 13 and 16 give "1,4,".
                if (doneList.get(13)) {
                    saleType = saleType + "1,";
                }
                if (doneList.get(14)) {
                    saleType = saleType + "2,";
                }
                if (doneList.get(15)) {
                    saleType = saleType + "3,";
                }
                if (doneList.get(16)) {
                    saleType = saleType + "4,";
                }
                // As with a sort change: rebind on the next show, clear the flags so the full-page
                // loading view appears, and restart from page 1.
                isSort = true;
                setRefreshLoading(false, false);
                page = 1;
                presenter.start(sort, page, pageSize, categoryId, name, origin, placeDelivery, saleType, sellerType, minPrice, maxPrice);
                break;
        }
    }

    /**
     * Only OK results are handled; for request code 23 the returned position names a row to drop
     * from the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 23:
                if (data == null) {
                    return;
                }
                // A missing position extra gives -1, which returns early and leaves the list
                // untouched.
                int position = data.getIntExtra("position", -1);
                if (position == -1) {
                    return;
                }
                // The adapter is told about the removal and then the row is taken out of the
                // shared list.
                adapter.notifyItemRemoved(position);
                list.remove(position);
                break;
        }
        // Reached only for OK results that were not returned early above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    /**
     * Discards any toggles that Done did not confirm by restoring each button's selected state and
     * look from doneList. It runs after Done as well, when it simply re-applies the state just
     * stored.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        btnChina.setSelected(doneList.get(0));
        btnUs.setSelected(doneList.get(1));
        btnAus.setSelected(doneList.get(2));
        btnEurope.setSelected(doneList.get(3));
        btnJapan.setSelected(doneList.get(4));
        btnKorea.setSelected(doneList.get(5));
        btnSea.setSelected(doneList.get(6));
        btnSouth.setSelected(doneList.get(7));
        btnAfrica.setSelected(doneList.get(8));
        btnTomorrow.setSelected(doneList.get(9));
        btnOneself.setSelected(doneList.get(10));
        btnSupplier.setSelected(doneList.get(11));
        btnFactory.setSelected(doneList.get(12));
        btnZero.setSelected(doneList.get(13));
        btnLimit.setSelected(doneList.get(14));
        btnHalf.setSelected(doneList.get(15));
        btnPostage.setSelected(doneList.get(16));
        // Price text is put back only when a committed bound exists; with an empty committed
        // bound, whatever is typed in that field stays.
        if (!TextUtils.isEmpty(minPrice)) {
            etMin.setText(minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            etMax.setText(maxPrice);
        }
        // Same mapping as the toggle in onClick: a committed flag gives colorPrimary text on
        // shape_black, otherwise black text on the white shape.
        btnChina.setTextColor(ContextCompat.getColor(context, doneList.get(0) ? R.color.colorPrimary : R.color.font_black_color));
        btnChina.setBackgroundResource(doneList.get(0) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnUs.setTextColor(ContextCompat.getColor(context, doneList.get(1) ? R.color.colorPrimary : R.color.font_black_color));
        btnUs.setBackgroundResource(doneList.get(1) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnAus.setTextColor(ContextCompat.getColor(context, doneList.get(2) ? R.color.colorPrimary : R.color.font_black_color));
        btnAus.setBackgroundResource(doneList.get(2) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnEurope.setTextColor(ContextCompat.getColor(context, doneList.get(3) ? R.color.colorPrimary : R.color.font_black_color));
        btnEurope.setBackgroundResource(doneList.get(3) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnJapan.setTextColor(ContextCompat.getColor(context, doneList.get(4) ? R.color.colorPrimary : R.color.font_black_color));
        btnJapan.setBackgroundResource(doneList.get(4) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnKorea.setTextColor(ContextCompat.getColor(context, doneList.get(5) ? R.color.colorPrimary : R.color.font_black_color));
        btnKorea.setBackgroundResource(doneList.get(5) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnSea.setTextColor(ContextCompat.getColor(context, doneList.get(6) ? R.color.colorPrimary : R.color.font_black_color));
        btnSea.setBackgroundResource(doneList.get(6) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnSouth.setTextColor(ContextCompat.getColor(context, doneList.get(7) ? R.color.colorPrimary : R.color.font_black_color));
        btnSouth.setBackgroundResource(doneList.get(7) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnAfrica.setTextColor(ContextCompat.getColor(context, doneList.get(8) ? R.color.colorPrimary : R.color.font_black_color));
        btnAfrica.setBackgroundResource(doneList.get(8) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnTomorrow.setTextColor(ContextCompat.getColor(context, doneList.get(9) ? R.color.colorPrimary : R.color.font_black_color));
        btnTomorrow.setBackgroundResource(doneList.get(9) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnOneself.setTextColor(ContextCompat.getColor(context, doneList.get(10) ? R.color.colorPrimary : R.color.font_black_color));
        btnOneself.setBackgroundResource(doneList.get(10) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnSupplier.setTextColor(ContextCompat.getColor(context, doneList.get(11) ? R.color.colorPrimary : R.color.font_black_color));
        btnSupplier.setBackgroundResource(doneList.get(11) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnFactory.setTextColor(ContextCompat.getColor(context, doneList.get(12) ? R.color.colorPrimary : R.color.font_black_color));
        btnFactory.setBackgroundResource(doneList.get(12) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnZero.setTextColor(ContextCompat.getColor(context, doneList.get(13) ? R.color.colorPrimary : R.color.font_black_color));
        btnZero.setBackgroundResource(doneList.get(13) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnLimit.setTextColor(ContextCompat.getColor(context, doneList.get(14) ? R.color.colorPrimary : R.color.font_black_color));
        btnLimit.setBackgroundResource(doneList.get(14) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnHalf.setTextColor(ContextCompat.getColor(context, doneList.get(15) ? R.color.colorPrimary : R.color.font_black_color));
        btnHalf.setBackgroundResource(doneList.get(15) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
        btnPostage.setTextColor(ContextCompat.getColor(context, doneList.get(16) ? R.color.colorPrimary : R.color.font_black_color));
        btnPostage.setBackgroundResource(doneList.get(16) ? R.drawable.shape_black : R.drawable.shape_white_solid_no_border);
    }

    /**
     * The drawer callbacks other than onDrawerClosed do nothing; the listener is needed only for
     * close.
     */
    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Both price fields are registered with this watcher, but its callbacks do nothing; the prices
     * are read only when Done is tapped.
     */
    @Override
    public void beforeTextChanged(CustomerEditText view, CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CustomerEditText view, CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(CustomerEditText view, Editable s) {

    }

}
