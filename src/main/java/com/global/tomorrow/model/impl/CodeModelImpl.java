/*
 * Requests a verification code by posting the account and the code type to the phone-code
 * endpoint. No token is sent. The raw response text or the error goes back to the listener.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.util.Log;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.CodeLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests a verification code for the given account (email or phone) and code type.
 */
public class CodeModelImpl implements CodeLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String account, String type) {
        Context context=TomorrowApplication.getContext();
        if(!NetWorkUtil.isNetworkAvailable(context)){
            listener.networkError();
            return;
        }
        Map<String,String> para=new HashMap<>();
        // The account is always sent under the key "phone", whatever kind of account it is.
        para.put("phone", account);
        para.put("type", type);
        // The requested code type is written to the debug log on every call.
        Log.d("register_code_type",type);
        OkHttp.post(context, ApiUtil.LOGIN_GET_PHONE_CODE, para, new OkCallback(){
            @Override
            public void onResponse(String result) {
                // The reply is passed on as raw text; it is not checked for success here.
                listener.onSuccess(result);

            }

            @Override
            public void onFailure(String errorCode, String msg) {
                listener.onError(errorCode,msg);
                // The error message is logged after the listener has already been notified.
                Log.d("msg_reg",msg);
            }
        });
    }

    /**
     * Empty overload: it sends nothing and never calls the listener.
     */
    @Override
    public void load(OnLoadListener listener) {

    }
}
