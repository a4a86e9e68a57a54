/*
 * Publishes a live stream with a picture, title, country, live play type and category, using a GET
 * request that carries the stored token, and returns the data object of the reply as a LivePush.
 * After the offline check, all five values are put into the parameters without any empty check.
 * The data field is pulled out with org.json and then mapped by Gson. A missing or malformed data
 * field is reported as an error with code "-1".
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.LivePublishLoadModel;
import com.global.tomorrow.model.entity.LivePush;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePublishModelImpl implements LivePublishLoadModel {
    @Override
    public void load(final OnLoadListener<LivePush> listener, String picture, String title, String countriesId, int type, String categoryId) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(mContext));
        params.put("picture", picture);
        params.put("title", title);
        params.put("countriesId", countriesId);
        // The int type argument is sent under the name livePlayType, as text.
        params.put("livePlayType", type + "");
        params.put("categoryId", categoryId);

        //发起请求
        OkHttp.get(mContext, ApiUtil.LIVE_PUBLISH, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // data is extracted before the listener null check, so a malformed reply still
                    // goes to onFailure, which itself skips a null listener.
                    String json = object.getJSONObject("data").toString();
                    if(listener != null) {
                        Gson gson = new Gson();
                        LivePush bean = gson.fromJson(json, LivePush.class);
                        listener.onSuccess(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures get code "-1" and the localized network error text, the same
                    // shape the home and login requests use.
                    onFailure("-1", mContext.getString(R.string.toast_network_error));
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if(listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }
}
