/*
 * Requests one page of distribution detail records for a date range and hands the parsed result to
 * the listener. Connectivity is checked first. When offline, the listener gets networkError and no
 * request is made. Otherwise the dates, paging values and stored token go out as GET parameters to
 * DIS_DETAIL. The callback then reports either onSuccess with the Gson-parsed DistributeDetail or
 * onError with the server's code and message.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.DistributeDetailLoadModel;
import com.global.tomorrow.model.entity.DistributeDetail;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DistributeDetailModelImpl implements DistributeDetailLoadModel {
    @Override
    public void load(final OnLoadListener<DistributeDetail> listener, String startDate, String endDate, int page, int size) {
        final Context context = TomorrowApplication.getContext();
        // Returning here keeps an offline call from also sending a request.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        // Paging values are sent as decimal strings. For example, page 2 with size 20 gives page=2
        // and pageSize=20.
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        map.put("token", PrefUtil.getToken(context));

        OkHttp.get(context, ApiUtil.DIS_DETAIL, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The whole response body is mapped onto DistributeGoods-style entity
                // DistributeDetail in a single Gson call.
                DistributeDetail detail = gson.fromJson(response, DistributeDetail.class);
                listener.onSuccess(detail);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
