/*
 * Pages through sales records between a start and an end date. initView() sets the range to the
 * last 30 days and requests page 1. Pull-to-refresh and date changes go back to page 1, and
 * reaching the end of the list requests the next page. The presenter's show() either replaces or
 * appends rows, keeping one footer bean as the last list element, whose type drives the footer
 * view. The isRefresh and isLoading flags, set only through setRefreshLoading, decide whether the
 * full-screen loading view appears and whether show() replaces or appends.
 */
package com.global.tomorrow.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.SalesDetail;
import com.global.tomorrow.presenter.SalesDetailPresenter;
import com.global.tomorrow.ui.contract.SalesDetailContract;
import com.global.tomorrow.utils.DateFormatUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.FooterLoading;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 销售明细: 日期范围 (默认近 30 天) 内的销售, 分页
 */
public class SalesDetailActivity extends BaseActivity implements SalesDetailContract.View, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

    /**
     * These views are found in initView(), not in onCreate().
     */
    private TextView tvStart, tvEnd;
    private SwipeRefreshLayout refreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private LoadingView loadingView;

    private Context context;
    private SalesDetailPresenter presenter;
    private RecyclerView.Adapter adapter;
    private String start, end;
    /**
     * page counts from 1; pageSize is sent unchanged with every request.
     */
    private int page = 1, pageSize = 10;
    /**
     * Both false means a first load or a date change. isRefresh means pull-to-refresh, and
     * isLoading means a next-page request.
     */
    private boolean isRefresh = false, isLoading = false;
    /**
     * Once a response arrives, the list holds the data beans followed by footerItem as its last
     * element.
     */
    private List<SalesDetail.Bean> list = new ArrayList<>();
    //脚布局, type 1 加载更多, 2 没有更多
    private SalesDetail.Bean footerItem = new SalesDetail.Bean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_record);
        presenter = new SalesDetailPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_sales_detail);
        findViewById(R.id.ll_date).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_start).setOnClickListener(this);
        findViewById(R.id.rl_end).setOnClickListener(this);
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        loadingView = findViewById(R.id.loading_view);
        // The offsets are in days from today, so the default range covers the 30 days up to today.
        start = DateFormatUtil.getNowDateStr(-30);
        end = DateFormatUtil.getNowDateStr(0);
        tvStart.setText(start);
        tvEnd.setText(end);
        // The footer starts as "load more" until a response says otherwise.
        footerItem.setType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // View type 0 inflates a sales row and any other type the footer layout. That
                // layout's root must be a FooterLoading because onBindViewHolder casts to it.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(viewType == 0
                        ? R.layout.item_seller_record : R.layout.item_footer_loading, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                SalesDetail.Bean item = list.get(position);
                View view = holder.itemView;
                // A non-zero type marks the footer: type 2 calls onLoad(true), meaning no more
                // pages, and type 1 calls onLoad(false).
                if (item.getType() != 0) {
                    ((FooterLoading) view).onLoad(item.getType() == 2);
                    return;
                }
                ((TextView) view.findViewById(R.id.tv_title)).setText(item.getOrderNo());
                ((TextView) view.findViewById(R.id.tv_amount)).setText(Utils.getCurrencySymbol(context, item.getCurrency()) + item.getAmount());
                ((TextView) view.findViewById(R.id.tv_date)).setText(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm", item.getCreate_date()));
            }

            @Override
            public int getItemViewType(int position) {
                // Only two view types exist: 0 for data rows and 1 for the footer, whatever
                // non-zero type the bean carries.
                return list.get(position).getType() == 0 ? 0 : 1;
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        presenter.start(start, end, page, pageSize);
    }

    @Override
    public void onClick(final View v) {
        Calendar calendar = Calendar.getInstance();
        // The picker always opens at today's date, whichever end was tapped.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String date = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
                // Only the tapped end takes the new date, and the other keeps its current value.
                // For example, tapping rl_end keeps start and sets to = date.
                String from = v.getId() == R.id.rl_start ? date : start, to = v.getId() == R.id.rl_end ? date : end;
                //开始日期不能晚于结束日期
                if (DateFormatUtil.formatDate("yyyy-MM-dd", from) > DateFormatUtil.formatDate("yyyy-MM-dd", to)) {
                    ToastUtil.showShortToast(context, R.string.toast_date_null);
                    return;
                }
                start = from;
                end = to;
                tvStart.setText(start);
                tvEnd.setText(end);
                // A new range always starts again from page 1. The flags are left as they are, so
                // the response replaces the list when neither refresh nor load-more is active.
                page = 1;
                presenter.start(start, end, page, pageSize);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onRefresh() {
        // isRefresh suppresses the full-screen loading view while the swipe indicator is already
        // showing.
        setRefreshLoading(true, false);
        page = 1;
        presenter.start(start, end, page, pageSize);
    }

    @Override
    public void onLoadMore() {
        // page is increased before the request, so show() reads the new page when it sets the
        // footer.
        ++page;
        setRefreshLoading(false, true);
        presenter.start(start, end, page, pageSize);
    }

    /**
     * 首次加载/刷新时替换列表, 加载更多时追加在脚布局之前
     */
    @Override
    public void show(SalesDetail salesDetail) {
        // Unless this is a next-page response, the list is rebuilt as just the footer, and the new
        // beans are then inserted ahead of it.
        if (!isLoading) {
            if (salesDetail.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_sales);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        // The recycler view receives the current page and the total page count.
        recyclerView.setPage(page, salesDetail.getTotalPage());
        // For example, with 3 pages in total, page 1 or 2 leaves the footer at type 1 (load more)
        // and page 3 sets type 2 (no more).
        footerItem.setType(page < salesDetail.getTotalPage() ? 1 : 2);
        // Inserting at size - 1 places the new beans just before the footer. For example, with 10
        // beans plus the footer (size 11), the next page goes in at index 10.
        list.addAll(list.size() - 1, salesDetail.getData());
        adapter.notifyDataSetChanged();
        // Both flags are cleared, and both indicators stopped, after every response.
        setRefreshLoading(false, false);
    }

    @Override
    public void loading() {
        // The full-screen loading view appears only for the first load or a date change, never
        // over a refresh or a next-page request.
        if (!isRefresh && !isLoading) {
            loadingView.loading();
        }
    }

    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        loadingView.loadError();
        setRefreshLoading(false, false);
    }

    @Override
    public void error(String msg) {
        loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false, false);
    }

    @Override
    public void showFailed(String msg) {
        error(msg);
    }

    /**
     * Indicators are stopped only when both flags are false; starting states leave them to the
     * widget that began the gesture.
     */
    private void setRefreshLoading(boolean isRefresh, boolean isLoading) {
        this.isRefresh = isRefresh;
        this.isLoading = isLoading;
        if (!isRefresh && !isLoading) {
            recyclerView.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }
}
