/*
 * Fetches the user's profile and either hands it to a listener or, when none is given, saves it to
 * preferences and sends a broadcast. The request only goes out when a token is stored. Gson turns
 * the reply's "data" object into a MyProfile, and parse or request failures reach the listener
 * through onFailure.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.LoadModel;
import com.global.tomorrow.model.entity.MyProfile;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：个人信息实现类
 */

public class ProfileModelImpl implements LoadModel {
    @Override
    public void load(final OnLoadListener listener) {
        final Context context = TomorrowApplication.getContext();
        // With no stored token the method returns without any callback, even to a listener.
        if (TextUtils.isEmpty(PrefUtil.getToken(context))) return;
        // The offline check only stops the call when a listener exists; with a null listener the
        // request is still attempted.
        if (!NetWorkUtil.isNetworkAvailable(context) && listener != null) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        OkHttp.get(context, ApiUtil.USER_INFO, map, false, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resObject = new JSONObject(response);
                    JSONObject object = resObject.getJSONObject("data");
                    // A null listener selects the store-and-broadcast path, which sends the action
                    // "com.global.tomorrow.distribution". A present listener gets the parsed
                    // profile, and nothing is stored.
                    if (listener == null) {
                        PrefJsonUtil.setProfile(context, new Gson().fromJson(object.toString(), MyProfile.class));
                        Intent otherIntent = new Intent();
                        otherIntent.setAction("com.global.tomorrow.distribution");
                        context.sendBroadcast(otherIntent);
                    } else
                        listener.onSuccess(new Gson().fromJson(object.toString(), MyProfile.class));

                } catch (JSONException e) {
                    // A body that is not JSON or has no "data" object ends here: the stored profile
                    // is left as it is, and a listener gets onError.
                    e.printStackTrace();
                    onFailure("-1", context.getString(R.string.toast_network_error));
                }
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                // Without a listener, failures are dropped silently, including the parse failure
                // routed here from the catch block.
                if (listener == null) return;
                listener.onError(errorNo, errorMsg);
            }
        });
    }
}
