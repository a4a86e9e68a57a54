/*
 * Fetches one page of the distributor ranking from DISTRIBUTOR_RANK and passes the Gson-parsed
 * Distributor to the listener. One overload pages through the ranking. The other also sends a
 * search term as q. Each one checks connectivity first and reports networkError without sending a
 * request when offline. Otherwise it sends the stored token with page and pageSize, and on failure
 * forwards the server code and message through onError.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.DistributorLoadModel;
import com.global.tomorrow.model.entity.Distributor;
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
 * Implements the same DistributorLoadModel contract as the team model. A caller can use either one
 * and receive the same Distributor type.
 */
public class DistributorModelImpl implements DistributorLoadModel{
    @Override
    public void load(final OnLoadListener<Distributor> listener, int page, int pageSize) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        // Page and size are converted to strings. For example, 1 and 10 become page=1 and
        // pageSize=10.
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        OkHttp.get(context, ApiUtil.DISTRIBUTOR_RANK, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The response body is parsed whole into Distributor.
                Distributor distributor = new Gson().fromJson(response, Distributor.class);
                listener.onSuccess(distributor);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    /**
     * Works like the two-argument load, with the filter also sent as q.
     */
    @Override
    public void load(final OnLoadListener<Distributor> listener, int page, int pageSize, String
            filter) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The filter is put into the map without a check for empty values.
        map.put("q", filter);

        OkHttp.get(context, ApiUtil.DISTRIBUTOR_RANK, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                Distributor distributor = new Gson().fromJson(response, Distributor.class);
                listener.onSuccess(distributor);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
