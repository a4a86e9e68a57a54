/*
 * Requests a password reset for a phone number using a verification code and reports the reply to
 * the listener. It checks connectivity, posts phoneNo, verifyCode and the new password with no
 * session token, and forwards the raw response or the error code and message.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.ResetLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：忘记登录密码接口实现类
 */

public class ResetModelImpl implements ResetLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String phoneNo, String verifyCode, String password) {
        final Context context = TomorrowApplication.getContext();
        // Without a network connection only networkError is called, and the method returns before
        // any request.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phoneNo", phoneNo);
        map.put("verifyCode", verifyCode);
        map.put("password", password);
        // The body is passed through unparsed, and reading it is left to the listener.
        OkHttp.post(context, ApiUtil.FORGET_PWD, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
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
