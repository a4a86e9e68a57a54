/*
 * Sends a follow request for one product with the stored login token and passes the server's raw
 * reply to the listener without parsing it. The network check runs first, so no request is built
 * while the device is offline.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.GoodsFollowLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsFollowModelImpl implements GoodsFollowLoadModel {

    @Override
    public void load(final OnLoadListener<String> listener, String productTranslationId, int type) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(mContext));
        params.put("productTranslationId", productTranslationId);
        // Query values are all strings, so the int type is sent as text; for example 2 becomes
        // "2".
        params.put("type", type + "");
        //发起请求
        OkHttp.get(mContext, ApiUtil.PRODUCT_FOLLOW, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The reply text is forwarded as is, so reading any result code inside it is left
                // to the listener.
                listener.onSuccess(response);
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
