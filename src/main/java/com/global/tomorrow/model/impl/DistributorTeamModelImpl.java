/*
 * Fetches one page of distributor team members from DIS_TEAM and passes the Gson-parsed
 * Distributor to the listener. Both overloads check connectivity first; when offline the listener
 * gets networkError and no request is made. The first sends the stored token, page and pageSize.
 * The second adds a search term as q. Server failures reach the listener through onError with the
 * given code and message.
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
 * Shares the DistributorLoadModel interface and Distributor result type with the ranking model,
 * but targets the team endpoint.
 */
public class DistributorTeamModelImpl implements DistributorLoadModel {

    @Override
    public void load(final OnLoadListener<Distributor> listener, int page, int pageSize) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("page", String.valueOf(page));
        // Page and size go out as decimal strings, for example pageSize=20.
        map.put("pageSize", String.valueOf(pageSize));

        OkHttp.get(context, ApiUtil.DIS_TEAM, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The entire body is deserialized into Distributor.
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
     * Same request as above, plus the filter sent as q.
     */
    @Override
    public void load(final OnLoadListener<Distributor> listener, int page, int pageSize, String filter) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The filter is added as given, with no check for empty values.
        map.put("q", filter);

        OkHttp.get(context, ApiUtil.DIS_TEAM, map, new OkCallback() {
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
