/*
 * Fetches one page of the buyer product list and maps the JSON reply onto a GoodsBase object with
 * Gson before handing it to the listener. Which query fields are sent depends on sort and on
 * whether a category is given. When the device is offline, it reports networkError and sends
 * nothing.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.GoodsRankingLoadModel;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GoodsRankingModelImpl implements GoodsRankingLoadModel {
    @Override
    public void load(final OnLoadListener<GoodsBase> listener, int attribute_id, int page, int pageSize, String categoryId, int sort) {
        Context mContext = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // A sort of 1 or 2 is sent as the sort value and attribute_id is left out. Any other sort,
        // for example 0, sends attribute_id instead and no sort field at all.
        if (sort == 1) {
            params.put("sort", "1");
        } else if (sort == 2) {
            params.put("sort", "2");
        } else {
            params.put("attribute_id", String.valueOf(attribute_id));
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // categoryId is optional, and a null or empty one adds no category filter.
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        //发起请求
        OkHttp.get(mContext, ApiUtil.BUYER_PRODUCT_LIST, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The whole reply body, not a nested data field, is mapped onto GoodsBase.
                GoodsBase goodsBase = gson.fromJson(response, GoodsBase.class);
                listener.onSuccess(goodsBase);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }
}
