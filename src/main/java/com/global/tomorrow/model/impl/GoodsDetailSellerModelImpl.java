/*
 * Fetches the seller-side detail of one product as a list of GoodsDetailBase. The stored token and
 * the product translation id are sent to SELLER_PRODUCT_DETAIL after a connectivity check. The
 * body is logged, read with org.json, and its data array is handed to Gson as a list. A
 * JSONException is reported through onError with code -1 and the network-error string, the same
 * route that server failures take.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.util.Log;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.GoodsDetailSellerLoadModel;
import com.global.tomorrow.model.entity.GoodsDetailBase;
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

public class GoodsDetailSellerModelImpl implements GoodsDetailSellerLoadModel {
    @Override
    public void load(OnLoadListener listener) {

    }

    @Override
    public void load(final OnLoadListener<List<GoodsDetailBase>> listener, String productTranslationId) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("id", productTranslationId);

        OkHttp.get(context, ApiUtil.SELLER_PRODUCT_DETAIL, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // Logs the raw body under the tag goods_detail before any parsing.
                Log.d("goods_detail", response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Here data must be a JSON array. If it is missing or is an object,
                    // getJSONArray throws JSONException and control goes to the catch block.
                    List<GoodsDetailBase> goodsDetailBase = new Gson().fromJson(jsonObject.getJSONArray("data")
                            .toString(), new TypeToken<List<GoodsDetailBase>>(){}.getType());

                    listener.onSuccess(goodsDetailBase);

                } catch (JSONException e) {
                    // Parse failures are printed, and the listener gets onError.
                    e.printStackTrace();
                    // Reuses this callback's onFailure, so the listener gets onError just as it
                    // would for a server failure.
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
