/*
 * Updates the user's birthday by posting the value with the saved token. On success the listener
 * is given the submitted birthday rather than the server's reply.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.BirthdayLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class BirthdayModelImpl implements BirthdayLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, final String birthday) {
        final Context context=TomorrowApplication.getContext();
        if(!NetWorkUtil.isNetworkAvailable(context)){
            listener.networkError();
            return;
        }
        Map<String,String> para=new HashMap<>();
        // The birthday string is sent exactly as the caller formatted it; no date parsing or
        // validation happens here.
        para.put("birthday",birthday);
        para.put("token", PrefUtil.getToken(context));
        OkHttp.post(context, ApiUtil.UPDATE_BIRTHDAY,para, new OkCallback() {
            @Override
            public void onResponse(String result) {
                // The response body is ignored. The listener receives the same birthday string
                // that was posted, so it can show the new value without decoding the reply.
                listener.onSuccess(birthday);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                listener.onError(errorCode,msg);
            }
        });
    }

    /**
     * Empty overload: it makes no request and gives no callback.
     */
    @Override
    public void load(OnLoadListener listener) {

    }
}
