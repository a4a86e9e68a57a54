/*
 * Loads details for the shop named by userSellerId, with paging and sort values, and delivers the
 * parsed ShopDetail. After a connectivity check the token and those values go out as query
 * parameters. Gson maps the whole body, and request errors go to onError as received.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.ShopDetailLoadModel;
import com.global.tomorrow.model.entity.ShopDetail;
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
 * Description：店铺详情接口实现类
 */

public class ShopDetailModelImpl implements ShopDetailLoadModel {
    @Override
    public void load(final OnLoadListener<ShopDetail> listener, String userSellerId, int page, int pageSize, int sort) {
        final Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        // userSellerId is the only value here that selects the shop, and it is sent untouched.
        map.put("userSellerId", userSellerId);
        // Ints become decimal strings, so page 1, pageSize 10 and sort 0 send "1", "10" and "0".
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("sort", String.valueOf(sort));
        OkHttp.get(context, ApiUtil.SHOP_DETAIL, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The whole body goes to Gson, not a "data" node as in the profile and seller
                // models.
                listener.onSuccess(new Gson().fromJson(response, ShopDetail.class));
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
}
