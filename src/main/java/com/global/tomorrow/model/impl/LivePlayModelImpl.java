/*
 * Requests one page of the live stream list, filtered by optional region, live play type, category
 * and title, and converts the JSON reply into a LivePlay object with Gson. Filters that are empty,
 * and numeric ones that are zero, are left out of the query. Both callbacks do nothing when the
 * listener is null.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.LivePlayLoadModel;
import com.global.tomorrow.model.entity.LivePlay;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LivePlayModelImpl implements LivePlayLoadModel {
    @Override
    public void load(final OnLoadListener<LivePlay> listener, String countryId,int livePlayType, String categoryId, String title, int page, int pageSize) {
        Context mContext = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(mContext));
        // A countryId of "0" counts as no region, the same as an empty one.
        if (!TextUtils.isEmpty(countryId) && !"0".equals(countryId)) {
            params.put("regionId", countryId);
            // The region id is parsed as a number. Ids up to 10 give type "1" and larger ids give
            // "0"; for example, "7" gives "1" and "25" gives "0". A non-numeric id makes
            // Integer.valueOf throw NumberFormatException.
            params.put("type", Integer.valueOf(countryId) <= 10 ? "1" : "0");
        }
        // A livePlayType of 0 means no filter and is not sent.
        if (livePlayType != 0) {
            params.put("livePlayType", livePlayType + "");
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");

        //发起请求
        OkHttp.get(mContext, ApiUtil.LIVE_LIST, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The reply is parsed only when there is a listener to receive it.
                if(listener != null) {
                    Gson gson = new Gson();
                    LivePlay bean = gson.fromJson(response, LivePlay.class);
                    listener.onSuccess(bean);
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
