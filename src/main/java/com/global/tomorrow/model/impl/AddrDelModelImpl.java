/*
 * Deletes addresses by posting the saved token and the caller's id string to the address-delete
 * endpoint, then hands the raw response text or the error to the listener. The other two
 * DeleteLoadModel overloads have empty bodies, so only the string-id form does anything.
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

public class AddrDelModelImpl implements DeleteLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, final String addrIds) {
       final Context context=TomorrowApplication.getContext();
        // The offline path calls the listener with no null test, so a null listener is tolerated
        // only when the network is up.
        if(!NetWorkUtil.isNetworkAvailable(context)){
            listener.networkError();
            return;
        }
        Map<String,String> para=new HashMap<>();
        para.put("token",PrefUtil.getToken(context));
        // The id string is sent unchanged under the single key "id"; no splitting or trimming
        // happens here.
        para.put("id",addrIds);
        OkHttp.post(context, ApiUtil.ADDRESS_DELETE,para , new OkCallback() {
            @Override
            public void onResponse(String result) {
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
     * Empty body: calling this sends nothing and never calls the listener back.
     */
    @Override
    public void load(OnLoadListener listener) {

    }

    @Override
    public void load(OnLoadListener<String> listener, String id, int type) {

    }
}
