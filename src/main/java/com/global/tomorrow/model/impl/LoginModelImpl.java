/*
 * Posts an email and password to the login endpoint and, on success, passes the listener only the
 * token string found at data.token in the reply. Nothing is read from or written to stored
 * preferences here. When offline, it reports networkError and sends nothing.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.LoginLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页，请求网络逻辑的实现
 */
public class LoginModelImpl implements LoginLoadModel {

    @Override
    public void load(final OnLoadListener<String> listener, String email, String password) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Unlike most requests in this package, login sends no stored token, only the two
        // credentials.
        params.put("email", email);
        params.put("password", password);

        //发起请求
        OkHttp.post(mContext, ApiUtil.LOGIN, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getJSONObject and getString throw JSONException when data or token is
                    // missing, which sends control to the catch below.
                    String token = object.getJSONObject("data").getString("token");
                    // 返回数据
                    listener.onSuccess(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply without a token is reported as error "-1" with the localized network
                    // error text, the same as a failure to reach the server.
                    onFailure("-1", mContext.getString(R.string.toast_network_error));
                }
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
