/*
 * Posts product data either to the add endpoint or to the edit endpoint, chosen by type, and hands
 * the raw reply to the listener. After the offline check, the token and data are packed as form
 * parameters, and the product id is added only when one is given.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.GoodsPublishLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsPublishModelImpl implements GoodsPublishLoadModel {

    @Override
    public void load(final OnLoadListener<String> listener, String data, String productId, int type) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(mContext));
        params.put("data", data);
        Log.d("public_goods_data", data);
        // A null or empty productId is left out of the request entirely rather than sent as an
        // empty value.
        if (!TextUtils.isEmpty(productId)) {
            params.put("productId", productId);
        }
        //发起请求
        OkHttp.post(mContext, (type == 1) ? ApiUtil.PRODUCT_ADD : ApiUtil.PRODUCT_EDIT, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The reply passes through unparsed, the same way as in the follow request.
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
