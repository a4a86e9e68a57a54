/*
 * Shows a shop's figures for a date range: visit count, sale count and average sales per ticket.
 * initView sets the range to the last 30 days and asks the server for the figures. The start and
 * end fields are shared by both date dialogs and the request: each accepted pick replaces one of
 * them, updates its label and requests again with both dates, while a pick that would put start
 * after end is refused.
 */
package com.global.tomorrow.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.ShopMoment;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.DateFormatUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ShopMomentActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_deal_count)
    TextView tvDealCount;
    @BindView(R.id.tv_price_count)
    TextView tvPriceCount;

    private Context context;
    /**
     * Range bounds as text; each dialog reads the other bound with the yyyy-MM-dd pattern to check
     * the order.
     */
    private String start, end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_moment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        context = TomorrowApplication.getContext();
        setToolbar(toolbar,R.string.my_shop_moment);
        start = DateFormatUtil.getNowDateStr(-30); //30天前的日期
        end = DateFormatUtil.getNowDateStr(0);  //当前日期
        tvEnd.setText(end);
        tvStart.setText(start);
        // The counters read "0" until a response arrives. A failed request shows its message and
        // sets them back to "0".
        tvViewCount.setText("0");
        tvDealCount.setText("0");
        tvPriceCount.setText("0");
        getShopMoment(start,end);
    }

    private void getShopMoment(String start,String end){
        Map<String,String> params = new HashMap<>();
        // The saved login token goes with every request, together with the two range bounds.
        params.put("token",PrefUtil.getToken(context));
        params.put("start_date",start);
        params.put("end_date",end);
        OkHttp.get(context, ApiUtil.SHOP_MOMENT, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The response is parsed with Gson; views and sales show totals, while the third
                // figure is the average per-ticket value.
                ShopMoment shopMoment = new Gson().fromJson(response, ShopMoment.class);
                tvViewCount.setText(shopMoment.getData().getVisit_count().getTotalValue());
                tvDealCount.setText(shopMoment.getData().getSale_count().getTotalValue());
                tvPriceCount.setText(shopMoment.getData().getPer_ticket_sales().getAvgValue());
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showShortToast(context, message);
                tvViewCount.setText("0");
                tvDealCount.setText("0");
                tvPriceCount.setText("0");
            }
        });
    }

    @OnClick({R.id.rl_start,R.id.rl_end})
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.rl_end:
                // The default locale is set from the resources' configuration first, so the
                // Calendar made next uses that locale.
                Locale locale = getResources().getConfiguration().locale;
                Locale.setDefault(locale);
                Calendar endCalendar = Calendar.getInstance();
                // The dialog opens on today's date, not on the current end value.
                DatePickerDialog endDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker's month is zero-based, so 1 is added; values below 10 get a
                        // leading zero, so month 0 and day 7 become "01" and "07".
                        String monthText = (month + 1) > 9 ? String.valueOf(month + 1) : "0" + (month + 1);
                        String dayText = day > 9 ? String.valueOf(day) : "0" + day;
                        String result = year + "-" + monthText + "-" + dayText;
                        // An end earlier than start is refused with a toast and nothing changes;
                        // an end equal to start is accepted.
                        if(DateFormatUtil.formatDate("yyyy-MM-dd",start) > DateFormatUtil.formatDate("yyyy-MM-dd",result)){
                            ToastUtil.showShortToast(context,R.string.toast_date_null);
                            return;
                        }
                        end = result;
                        tvEnd.setText(end);
                        // Each accepted end date triggers a new request with the current start.
                        getShopMoment(start,end);
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                endDialog.show();
                break;
            case R.id.rl_start:
                Locale startLocale = getResources().getConfiguration().locale;
                Locale.setDefault(startLocale);
                Calendar startCalendar = Calendar.getInstance();
                DatePickerDialog startDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String monthText = (month + 1) > 9 ? String.valueOf(month + 1) : "0" + (month + 1);
                        String dayText = day > 9 ? String.valueOf(day) : "0" + day;
                        String result = year + "-" + monthText + "-" + dayText;
                        // Mirror of the end check: a start later than end is refused, an equal
                        // start is accepted.
                        if(DateFormatUtil.formatDate("yyyy-MM-dd",result) > DateFormatUtil.formatDate("yyyy-MM-dd",end)){
                            ToastUtil.showShortToast(context,R.string.toast_date_null);
                            return;
                        }
                        start = result;
                        tvStart.setText(start);
                        // Each accepted start date triggers a new request with the current end.
                        getShopMoment(start,end);
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                startDialog.show();
                break;
        }

    }

}
