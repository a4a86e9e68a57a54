/*
 * Loads one page of carry records filtered by a date range, a status and a carry type. The token
 * and the paging values are sent along. The reply is parsed into CarryBase for the listener.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.CarryLoadModel;
import com.global.tomorrow.model.entity.CarryBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CarryModelImpl implements CarryLoadModel {
    @Override
    public void load(final OnLoadListener<CarryBase> listener, int carryType, String startTime, String endTime,
                     int status, int pageNo, int pageSize) {
        Context context=TomorrowApplication.getContext();
        if(!NetWorkUtil.isNetworkAvailable(context)){
            listener.networkError();
            return;
        }
        Map<String,String> params=new HashMap<>();
        // Both dates are put into the map as given, even when null or empty; unlike the optional
        // filters in other loaders, there is no emptiness check.
        params.put("start_date",startTime);
        params.put("end_date",endTime);
        // The ints become text by concatenation: status 2 is sent as "2" and carryType 1 as "1".
        params.put("status",""+status);
        params.put("type",""+carryType);
        params.put("page", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("token", PrefUtil.getToken(context));
        // Every key above is sent on each call, so the server always receives the full filter set.
        OkHttp.get(context, ApiUtil.CARRY_RECORD,params, new OkCallback() {
            @Override
            public void onResponse(String result) {
                // The whole body is parsed into CarryBase and passed on without a null check.
                listener.onSuccess(new Gson().fromJson(result,CarryBase.class));
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                listener.onError(errorCode,msg);
            }
        });
    }
}
