/*
 * Deletes a seller product with a POST to SELLER_PRODUCT_DELETE. Only the three-argument load
 * sends a request. The other two overloads required by DeleteLoadModel have empty bodies. The raw
 * response body is passed to onSuccess, and server failures go to onError.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.DeleteLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsDelModelImpl implements DeleteLoadModel {
    @Override
    public void load(OnLoadListener listener) {

    }

    /**
     * Has an empty body, so calling it sends no request and never calls the listener.
     */
    @Override
    public void load(final OnLoadListener<String> listener, String ids) {

    }

    @Override
    public void load(final OnLoadListener<String> listener, String id, int type) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(context));
        params.put("id", id);
        // The integer type is sent as its string form. For example, 1 becomes "1".
        params.put("type", "" + type);

        OkHttp.post(context, ApiUtil.SELLER_PRODUCT_DELETE, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The response is passed on unparsed, so the caller decides what the server's
                // reply means.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
    }
}
