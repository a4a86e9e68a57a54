/*
 * Removes shopping-cart entries by posting the saved token and the caller's id string to the
 * cart-delete endpoint. The raw response text or the error goes back to the listener. The two
 * other DeleteLoadModel overloads are empty and do nothing.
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

public class CartDelModelImpl implements DeleteLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String ids) {
        Context context= TomorrowApplication.getContext();
        // Offline, the listener is called without a null check, so a null listener only works when
        // connected.
        if(!NetWorkUtil.isNetworkAvailable(context)){
                listener.networkError();
                    return;
            }
        Map<String,String> params=new HashMap<>();
        params.put("token", PrefUtil.getToken(context));
        // The ids string is sent unchanged under the key "ids"; the address delete uses "id"
        // instead.
        params.put("ids", ids);
        OkHttp.post(context, ApiUtil.SHOPPING_CART_DELETE, params, new OkCallback() {
            @Override
            public void onResponse(String result) {
                // The response callbacks guard against a null listener, so the request still
                // completes with nobody notified.
                if(listener!=null)
                 listener.onSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                if(listener!=null)
                 listener.onError(errorCode,msg);
            }
        });
    }
    /**
     * Empty overloads: neither sends a request nor reports back.
     */
    @Override
    public void load(OnLoadListener listener) {

    }

    @Override
    public void load(OnLoadListener<String> listener, String id, int type) {

    }
}
