/*
 * Loads one page of comments for a product from BUYER_PRODUCT_COMMENT. If there is no network, the
 * listener gets networkError and nothing is sent. Otherwise the product id, stored token, page and
 * pageSize go out as GET parameters. The whole body is parsed into CommentBase for onSuccess, and
 * server errors go to onError.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.GoodsCommentLoadModel;
import com.global.tomorrow.model.entity.CommentBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GoodsCommentModelImpl implements GoodsCommentLoadModel {
    @Override
    public void load(final OnLoadListener<CommentBase> listener, String productId, int page, int pageSize) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The product id is sent as given, with no emptiness check.
        map.put("productId", productId);
        map.put("token", PrefUtil.getToken(context));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        OkHttp.get(context, ApiUtil.BUYER_PRODUCT_COMMENT, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // Gson maps the entire response onto CommentBase.
                CommentBase commentBase = new Gson().fromJson(response, CommentBase.class);
                listener.onSuccess(commentBase);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
