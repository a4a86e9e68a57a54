/*
 * Adds a product to the cart by POSTing the stored token, product translation id, property id and
 * quantity to PRODUCT_CART. The distributor id is included only when it is present. A connectivity
 * check comes first and reports networkError when offline. The raw response goes to onSuccess.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.GoodsCartLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsCartModelImpl implements GoodsCartLoadModel{
    /**
     * Required by GoodsCartLoadModel. It has no body, so it sends no request.
     */
    @Override
    public void load(OnLoadListener listener) {

    }

    @Override
    public void load(final OnLoadListener<String> listener, String distributorId, String
            productTranslationId, String goodsPropertyId, int num) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("productTranslationId", productTranslationId);
        // The goodsPropertyId argument is sent under the key productPropertyId.
        map.put("productPropertyId", goodsPropertyId);
        // The quantity is turned into a string by concatenation. For example, 3 becomes "3".
        map.put("purchaseCount", "" + num);

        // A null or empty distributorId leaves distributor_id out of the request.
        if (!TextUtils.isEmpty(distributorId))
            map.put("distributor_id", distributorId);
        OkHttp.post(context, ApiUtil.PRODUCT_CART, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
