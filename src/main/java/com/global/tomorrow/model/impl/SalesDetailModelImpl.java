/*
 * Loads one page of earnings detail for a date range and delivers it as a SalesDetail. After the
 * connectivity check it sends the dates, paging values and token as query parameters. Gson maps
 * the whole response body, not a "data" node, onto SalesDetail.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.SalesDetailLoadModel;
import com.global.tomorrow.model.entity.SalesDetail;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：收益详情 - 接口实现类
 */

public class SalesDetailModelImpl implements SalesDetailLoadModel {
    @Override
    public void load(final OnLoadListener<SalesDetail> listener, String startDate, String endDate, int page, int pageSize) {
        final Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The dates are sent exactly as given, and no format is checked here.
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        // Paging ints become decimal strings, so page 2 with pageSize 20 sends "2" and "20".
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("token", PrefUtil.getToken(context));
        // This get call takes no extra flag, unlike the profile request, which passes false.
        OkHttp.get(context, ApiUtil.SALES_DETAIL, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(new Gson().fromJson(response, SalesDetail.class));
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                listener.onError(errorNo, errorMsg);
            }
        });
    }
}
