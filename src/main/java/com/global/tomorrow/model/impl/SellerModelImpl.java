/*
 * Fetches the signed-in user's merchant-centre data and delivers it as a MySeller. After a
 * connectivity check it sends the stored token, takes the "data" object out of the JSON reply and
 * maps it with Gson. A reply that cannot be read this way becomes an onError call through the
 * callback's own onFailure.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.LoadModel;
import com.global.tomorrow.model.entity.MySeller;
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

/**
 * Description：商家中心 - 接口实现类
 */

public class SellerModelImpl implements LoadModel {
    @Override
    public void load(final OnLoadListener listener) {
        // The context is not declared final, but it is never reassigned, which lets the anonymous
        // callback read it for the error string.
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            // Offline ends the call here with networkError, and no request is made.
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        OkHttp.get(context, ApiUtil.SELLER, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject dataObj = object.getJSONObject("data");
                    // Only the contents of "data" are mapped, so outer fields of the reply never
                    // reach MySeller.
                    listener.onSuccess(new Gson().fromJson(dataObj.toString(), MySeller.class));
                } catch (JSONException e) {
                    // A non-JSON body or one without a "data" object stops here, and the listener
                    // gets onError.
                    e.printStackTrace();
                    onFailure("-1", context.getString(R.string.toast_network_error));
                }
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                listener.onError(errorNo, errorMsg);
            }
        });
    }
}
