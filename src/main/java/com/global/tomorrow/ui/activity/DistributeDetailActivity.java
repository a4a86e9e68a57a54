/*
 * Shows commission records for a date range with load-more paging. initView sets the default
 * range, and tapping either date label opens a picker that replaces that end of the range. Each
 * request goes through DistributeDetailPresenter with start, end, page and pageSize. Results come
 * back to show(), which either rebuilds the list or appends a page before a shared footer item.
 * The isLoading flag tells a load-more apart from a first or new-range load, so loading(), show()
 * and error() can react differently.
 */
package com.global.tomorrow.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.DistributeDetail;
import com.global.tomorrow.presenter.DistributeDetailPresenter;
import com.global.tomorrow.ui.adapter.DistributeDetailAdapter;
import com.global.tomorrow.ui.contract.DistributeDetailContract;
import com.global.tomorrow.utils.DateFormatUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 分销明细: 日期范围内 (默认最近 30 天) 每笔订单的佣金, 上拉加载
 */
public class DistributeDetailActivity extends BaseActivity implements LoadMoreRecyclerView.OnLoadMoreListener,
        DistributeDetailContract.View, View.OnClickListener {

    private TextView tvStart;
    private TextView tvEnd;
    private LoadMoreRecyclerView recyclerView;
    private LoadingView loadingView;
    private Context context;
    private DistributeDetailPresenter presenter;
    private List<DistributeDetail.Bean> list = new ArrayList<>();
    /**
     * The footer row kept last in list; show() sets its type to 1 while more pages remain and to 2
     * on the last page.
     */
    private DistributeDetail.Bean footerItem = new DistributeDetail.Bean();
    private DistributeDetailAdapter adapter;
    /**
     * Range bounds as yyyy-MM-dd strings, shared by the labels and every request.
     */
    private String start, end;
    /**
     * 1-based page number, reset to 1 for a new range and advanced before each load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isLoading = false; // true 加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_detail);
        presenter = new DistributeDetailPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.dis_detail);
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        recyclerView = findViewById(R.id.recycler_view);
        loadingView = findViewById(R.id.loading_view);
        // The default range runs from 30 days back to today; both ends go to the labels and to the
        // first request.
        start = DateFormatUtil.getNowDateStr(-30);
        end = DateFormatUtil.getNowDateStr(0);
        tvStart.setText(start);
        tvEnd.setText(end);
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DistributeDetailAdapter(context, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        presenter.start(start, end, page, pageSize);
    }

    /**
     * 选开始或结束日期; 开始晚于结束时提示并保留原范围
     */
    @Override
    public void onClick(final View v) {
        // The picker opens at today's date, not at the currently chosen one.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months count from 0, so one is added, and zero padding keeps the
                // yyyy-MM-dd shape; month index 0 and day 5 become 01 and 05.
                String date = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
                // The tapped label decides which end is replaced; the other end keeps its current
                // value.
                String from = v == tvStart ? date : start, to = v == tvStart ? end : date;
                // Both ends are parsed with the same pattern and compared as numbers, so equal
                // dates pass.
                if (DateFormatUtil.formatDate("yyyy-MM-dd", from) > DateFormatUtil.formatDate("yyyy-MM-dd", to)) {
                    ToastUtil.showShortToast(context, R.string.toast_date_null);
                    return;
                }
                start = from;
                end = to;
                tvStart.setText(start);
                tvEnd.setText(end);
                // Clearing isLoading makes show() replace the list instead of appending to it.
                page = 1;
                isLoading = false;
                presenter.start(start, end, page, pageSize);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and isLoading makes show() append instead of
        // rebuilding.
        page += 1;
        isLoading = true;
        presenter.start(start, end, page, pageSize);
    }

    @Override
    public void loading() {
        if (!isLoading) {
            loadingView.loading();
        }
    }

    @Override
    public void show(DistributeDetail detail) {
        // Only a first or new-range load resets the list; zero total pages shows the empty state.
        if (!isLoading) {
            if (detail.getTotalPage() == 0) {
                loadingView.noData(R.string.tips_no_detail);
            } else {
                loadingView.setGone();
            }
            list.clear();
            list.add(footerItem);
        }
        recyclerView.setPage(page, detail.getTotalPage());
        footerItem.setType(page < detail.getTotalPage() ? 1 : 2);
        // New rows go in before the footer so it stays last.
        list.addAll(list.size() - 1, detail.getData());
        adapter.notifyDataSetChanged();
        isLoading = false;
        recyclerView.setLoading(false);
    }

    @Override
    public void networkError() {
        error(context.getString(R.string.toast_network_error));
    }

    @Override
    public void error(String msg) {
        ToastUtil.showShortToast(context, msg);
        // A failed load-more keeps the current list on screen; only other failures switch to the
        // error view.
        if (!isLoading) {
            loadingView.loadError();
        }
        isLoading = false;
        // The flag and the load-more state are both released so the next scroll can trigger
        // another load.
        recyclerView.setLoading(false);
    }

    @Override
    public void showFailed(String msg) {
        error(msg);
    }
}
