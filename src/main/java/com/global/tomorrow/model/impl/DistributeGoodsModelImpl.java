/*
 * Loads a page of distribution goods, optionally narrowed to one id. The second overload also
 * takes a search term. Both overloads take the same path: check connectivity, build GET parameters
 * with the stored token and paging values, call DIS_GOODS, then report the Gson-parsed
 * DistributeGoods or the server error to the listener. They differ only in the extra q parameter.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.DistributeGoodsLoadModel;
import com.global.tomorrow.model.entity.DistributeGoods;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DistributeGoodsModelImpl implements DistributeGoodsLoadModel {
    @Override
    public void load(final OnLoadListener<DistributeGoods> listener, String id, int page
            , int pageSize) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }

        Map<String, String> map = new HashMap<>();
        // A null or empty id leaves the id key out of the request. For example, id "" sends only
        // token, page and pageSize.
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        map.put("token", PrefUtil.getToken(context));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        OkHttp.get(context, ApiUtil.DIS_GOODS, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The full body is parsed into DistributeGoods before being passed to onSuccess.
                DistributeGoods goods = new Gson().fromJson(response, DistributeGoods.class);
                listener.onSuccess(goods);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    /**
     * Works like the three-argument load, with the filter added to the request as q.
     */
    @Override
    public void load(final OnLoadListener<DistributeGoods> listener, String id, int page,
                     int pageSize, String filter) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }

        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        map.put("token", PrefUtil.getToken(context));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // Unlike id, the filter gets no emptiness check, so q goes into the map whatever its
        // value.
        map.put("q", filter);

        OkHttp.get(context, ApiUtil.DIS_GOODS, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                DistributeGoods goods = new Gson().fromJson(response, DistributeGoods.class);
                listener.onSuccess(goods);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
