/*
 * Loads the list of products the user follows from PRODUCT_FOLLOW_LIST. One overload sends only
 * the stored token. The other adds a search term as q. Neither sends paging values. Each checks
 * connectivity first and reports networkError without sending a request when offline. The whole
 * body is parsed into GoodsBase for onSuccess, and server failures go to onError.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.GoodsFollowListLoadModel;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GoodsFollowListModelImpl implements GoodsFollowListLoadModel {
    @Override
    public void load(final OnLoadListener<GoodsBase> listener) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));

        OkHttp.get(context, ApiUtil.PRODUCT_FOLLOW_LIST, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // Gson maps the full response onto GoodsBase.
                GoodsBase goodsBase = new Gson().fromJson(response, GoodsBase.class);
                listener.onSuccess(goodsBase);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    /**
     * Same request as the one-argument load, with the filter added as q.
     */
    @Override
    public void load(final OnLoadListener<GoodsBase> listener, String filter) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        // The filter is added whatever its value, with no emptiness check.
        map.put("q", filter);

        OkHttp.get(context, ApiUtil.PRODUCT_FOLLOW_LIST, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                GoodsBase goodsBase = new Gson().fromJson(response, GoodsBase.class);
                listener.onSuccess(goodsBase);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
