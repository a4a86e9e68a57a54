/*
 * Loads a page of the seller's goods from one product-management endpoint, either in a given sort
 * order or filtered by a search query. Both request methods check connectivity and send the token
 * and paging values. Gson maps the whole response body onto GoodsBase before it goes to the
 * listener, and errors go to onError unchanged. Only the sorted variant logs the raw body.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.util.Log;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.SellerGoodsLoadModel;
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

/**
 * Description：商家中心 - 商品管理 - 接口类
 */

public class SellerGoodsModelImpl implements SellerGoodsLoadModel {
    @Override
    public void load(final OnLoadListener<GoodsBase> listener, int page, int pageSize, int sort) {
        final Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // sort is sent as its decimal string, so 3 becomes "3", and no "q" key is sent in this
        // variant.
        map.put("sort", String.valueOf(sort));
        OkHttp.get(context, ApiUtil.PRODUCT_MANAGER, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // Uses android.util.Log directly, so the body is written to logcat under the tag
                // "response".
                Log.d("response", response);
                GoodsBase model = new Gson().fromJson(response, GoodsBase.class);
                listener.onSuccess(model);
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                listener.onError(errorNo, errorMsg);
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }

    @Override
    public void load(final OnLoadListener<GoodsBase> listener, int page, int pageSize, String query) {
        final Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The query is put in as given, and this variant sends no "sort" key.
        map.put("q", query);
        OkHttp.get(context, ApiUtil.PRODUCT_MANAGER, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // Parsing matches the sorted variant, so both results reach the listener as the
                // same GoodsBase type.
                GoodsBase model = new Gson().fromJson(response, GoodsBase.class);
                listener.onSuccess(model);
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                listener.onError(errorNo, errorMsg);
            }
        });
    }
}
