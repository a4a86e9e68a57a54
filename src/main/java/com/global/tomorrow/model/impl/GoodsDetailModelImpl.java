/*
 * Fetches the buyer-side detail of one product and delivers a GoodsDetail to the listener. The
 * response is first read with org.json, and only its data object is handed to Gson. A
 * JSONException is turned into onError with code -1 and the network-error string resource. As a
 * result, the listener sees parse failures and request failures through the same callback.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.GoodsDetailLoadModel;
import com.global.tomorrow.model.entity.GoodsDetail;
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

public class GoodsDetailModelImpl implements GoodsDetailLoadModel {

    @Override
    public void load(OnLoadListener listener) {

    }

    @Override
    public void load(final OnLoadListener<GoodsDetail> listener, String productTranslationId) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        // The product translation id is sent under the key id.
        map.put("id", productTranslationId);

        OkHttp.get(context, ApiUtil.BUYER_PRODUCT_DETAIL, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Only the data object is mapped onto GoodsDetail, so other top-level fields
                    // in the response are dropped.
                    GoodsDetail goodsDetail = new Gson().fromJson(jsonObject.getJSONObject("data")
                            .toString(), GoodsDetail.class);
                    listener.onSuccess(goodsDetail);

                } catch (JSONException e) {
                    // If the body is not JSON or has no "data" object, the exception is printed
                    // and the listener gets onError.
                    e.printStackTrace();
                    // Calls this callback's own onFailure, so parse errors and server errors share
                    // one path to listener.onError.
                    onFailure("-1", context.getString(R.string.toast_network_error));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
