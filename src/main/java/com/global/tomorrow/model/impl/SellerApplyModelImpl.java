/*
 * Submits merchant application details and reports the server reply to the listener. After the
 * connectivity check it posts the token, shop name, contact number, introduction, seller type and
 * currency. It also posts the values for shop logo, qualifications and certificate photos, and
 * adds an id only when one is given. The raw response or error is passed on.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.SellerApplyLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：成为商家信息初始化 - 接口类
 */

public class SellerApplyModelImpl implements SellerApplyLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String shopLogoId, String name, String introduce, String contactNo, String sellerType, String qualificationsId, String certificatePhotosId, String currency, String id) {
        final Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("name", name);
        map.put("contactNo", contactNo);
        map.put("introduce", introduce);
        map.put("sellerType", sellerType);
        map.put("shopLogo", shopLogoId);
        map.put("qualifications", qualificationsId);
        map.put("certificatePhotos", certificatePhotosId);
        map.put("currency", currency);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the "id" key out of the
        // request rather than sending an empty value.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        OkHttp.post(context, ApiUtil.SELLER_APPLY, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // Because of the null checks here, a reply with no listener is dropped rather than
                // throwing.
                if (listener != null)
                    listener.onSuccess(response);
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                if (listener != null)
                    listener.onError(errorNo, errorMsg);
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }
}
