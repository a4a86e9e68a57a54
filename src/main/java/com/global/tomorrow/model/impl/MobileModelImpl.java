/*
 * Posts a new mobile number, together with the stored token, to the update endpoint and hands the
 * raw reply string to the listener without parsing it. When offline, it reports networkError and
 * sends nothing.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.MobileLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class MobileModelImpl implements MobileLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String mobileNo) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The number is sent exactly as given, with no format or empty check here.
        params.put("mobileNo", mobileNo);
        params.put("token", PrefUtil.getToken(mContext));

        //发起请求
        OkHttp.post(mContext, ApiUtil.UPDATE_MOBILE, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The reply text is not inspected here, so any result code inside it is left to
                // the listener.
                listener.onSuccess(response);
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
