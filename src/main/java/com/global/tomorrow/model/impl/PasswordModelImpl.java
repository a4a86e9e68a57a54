/*
 * Sends a change-password request for the signed-in user and reports the outcome to the given
 * listener. It checks connectivity first, then posts the old password, new password, confirmation
 * and stored token, and passes the raw response body or the error code and message straight
 * through.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.PasswordLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：修改登录密码实现类
 */

public class PasswordModelImpl implements PasswordLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String oldPassword, String newPassword, String newConfirm) {
        final Context context = TomorrowApplication.getContext();
        // Offline means networkError and an early return, so no request is built and neither
        // onSuccess nor onError fires.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("oldPasswd", oldPassword);
        map.put("newPasswd", newPassword);
        map.put("newConfirm", newConfirm);
        // The token is read from preferences at call time, so a changed login is picked up on the
        // next call.
        map.put("token", PrefUtil.getToken(context));
        OkHttp.post(context, ApiUtil.UPDATE_PWD, map, new OkCallback() {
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
