/*
 * Submits an order confirmation as a POST with the stored token, address fields, seller flag,
 * optional distributor id, type, flag and a data payload. The first element of the reply's result
 * array goes to the listener as an OrderConfirm. The reply is checked in steps: an empty body, a
 * false success flag and any parse error each end in onFailure, which itself skips a null
 * listener.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.OrderSubmitLoadModel;
import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderSubmitModelImpl implements OrderSubmitLoadModel {
    @Override
    public void load(final OnLoadListener<OrderConfirm> listener,String receiptAddressId, String countryCode, String contactNo, String address, String userName, String isSeller, String distributorId, int type, int flag, String data) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(mContext));
        params.put("type", type + "");
        // Appending "" turns a null argument into the text "null" rather than leaving the value
        // null; the same holds for the next five fields.
        params.put("receiptAddressId", receiptAddressId + "");
        params.put("countryCode", countryCode + "");
        params.put("contactNo", contactNo + "");
        params.put("address", address + "");
        params.put("userName", userName + "");
        params.put("isSeller", isSeller + "");
        params.put("data", data);
        // distributor_id is sent only when it is non-empty, and it is the one snake_case parameter
        // name in this request.
        if (!TextUtils.isEmpty(distributorId)) {
            params.put("distributor_id", distributorId);
        }
        params.put("flag", flag + "");

        OkHttp.post(mContext, ApiUtil.ORDER_AFFIRM, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // A null or empty body is treated as a failure, with the same fixed failure text
                // as both code and message.
                if (StringUtils.isEmpty(response)) {
                    onFailure("请求失败", "请求失败");
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean returns false when success is absent or not a boolean, so such
                    // replies take the else branch.
                    if (jsonObject.optBoolean("success")) {
                        // With a null listener, a successful reply is parsed no further and
                        // nothing is reported.
                        if (listener != null) {
                            try {
                                // Only the first entry of result is used. A missing or empty array
                                // throws here and is reported by the inner catch.
                                JSONObject object = jsonObject.getJSONArray("result").getJSONObject(0);
                                Gson gson = new Gson();
                                OrderConfirm bean = gson.fromJson(object.toString(), OrderConfirm.class);
                                listener.onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onFailure("请求失败", "请求失败");
                            }
                        }
                    } else {
                        // Here the code slot holds the fixed failure text and the server's
                        // errorCode goes in the message slot. optString gives an empty string when
                        // errorCode is missing.
                        onFailure("请求失败", jsonObject.optString("errorCode"));
                    }
                } catch (Exception e) {
                    // This outer catch handles a body that is not a JSON object.
                    e.printStackTrace();
                    onFailure("请求失败", "请求失败");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }
}
