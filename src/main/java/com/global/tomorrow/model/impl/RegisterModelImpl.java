/*
 * Submits a new-account registration and passes the server's reply to the listener unchanged.
 * After a connectivity check it posts username, email, phone, code and password, and logs the raw
 * response before forwarding it. Failures carry the server's code and message to onError.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.RegisterLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.Log;
import com.global.tomorrow.utils.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterModelImpl implements RegisterLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String name, String countryCode, String mobile, String email, String phoneNumber, String code, String password) {
        final Context context = TomorrowApplication.getContext();
        // Offline ends the call with networkError, and no request is sent.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        // Unlike the signed-in calls, no token goes into this map.
        Map<String, String> map = new HashMap<>();
        map.put("username", name);
        map.put("email", email);
        map.put("phone", phoneNumber);
        map.put("code", code);
        map.put("password", password);
        OkHttp.post(context, ApiUtil.REGISTER, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The full body is written to the log under the tag "response" before the listener
                // sees it.
                Log.d("response", response);
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                listener.onError(errorNo, errorMsg);
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }
}
