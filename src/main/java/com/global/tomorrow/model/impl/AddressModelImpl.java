/*
 * Fetches the user's saved addresses with a token-only GET. The Address wrapper is parsed from the
 * response, and only its data payload is forwarded to the listener.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.LoadModel;
import com.global.tomorrow.model.entity.Address;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddressModelImpl implements LoadModel {

    @Override
    public void load(final OnLoadListener listener) {
        Context context=TomorrowApplication.getContext();
        // With no connection the request is skipped and only networkError is reported.
        if(!NetWorkUtil.isNetworkAvailable(context)){
            listener.networkError();
            return;
        }
        Map<String,String> params=new HashMap<>();
        params.put("token",PrefUtil.getToken(context));
        OkHttp.get(context,ApiUtil.ADDRESS_RECEIPT,params,new OkCallback(){

            @Override
            public void onResponse(String result) {
                // The whole body is parsed into Address, then just the data part is forwarded and
                // the wrapper is dropped.
                Address address=new Gson().fromJson(result,Address.class);
                listener.onSuccess(address.getData());
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                listener.onError(errorCode,msg);
            }
        });
    }
}
