/*
 * Loads the list of followed shops, either in full or narrowed by a keyword, and delivers it as a
 * List of SellerBase. Both methods check connectivity and send the stored token to the same
 * collection-list endpoint. Each reads the "data" array out of the JSON reply and converts it with
 * a Gson TypeToken. A reply that is not JSON or lacks that array becomes an onError call with code
 * "-1" and the network-error string.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.ShopFollowLoadModel;
import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：关注店铺 - 接口实现类
 */

public class ShopFollowModelImpl implements ShopFollowLoadModel {
    @Override
    public void load(final OnLoadListener<List<SellerBase>> listener) {
        final Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Only the token is sent here; the absence of a "q" key is what separates this call from
        // the keyword search.
        map.put("token", PrefUtil.getToken(context));
        OkHttp.get(context, ApiUtil.SHOP_COLLECTION_LIST, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resObject = new JSONObject(response);
                    // The array is turned back into text with toString and parsed again by Gson.
                    // The anonymous TypeToken subclass keeps the List<SellerBase> element type,
                    // which a plain List.class would lose to erasure.
                    List<SellerBase> list = new Gson().fromJson(resObject.getJSONArray("data").toString(),
                            new TypeToken<List<SellerBase>>() {
                            }.getType());
                    listener.onSuccess(list);
                } catch (JSONException e) {
                    // A body without a "data" array ends here, and the listener gets onError.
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

    @Override
    public void load(final OnLoadListener<List<SellerBase>> listener, String keyword) {
        final Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        // The keyword goes out under "q" and is not trimmed or checked for empty here.
        map.put("q", keyword);
        OkHttp.get(context, ApiUtil.SHOP_COLLECTION_LIST, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resObject = new JSONObject(response);
                    List<SellerBase> list = new Gson().fromJson(resObject.getJSONArray("data").toString(),
                            new TypeToken<List<SellerBase>>() {
                            }.getType());
                    listener.onSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Calling this callback's own onFailure sends a parse failure to the listener
                    // by the same path as a request failure, with code "-1".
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
