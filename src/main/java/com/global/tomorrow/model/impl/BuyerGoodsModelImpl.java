/*
 * Loads one page of products for the buyer view. The GET carries sort, page and page size every
 * time, and each text filter only when it is non-empty. The response is parsed into GoodsBase and
 * passed to the listener. Unlike the other loaders here, no token is sent.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.BuyerGoodsLoadModel;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BuyerGoodsModelImpl implements BuyerGoodsLoadModel {
    @Override
    public void load(final OnLoadListener<GoodsBase> listener, int sort, int pageNo, int pageSize,
                     String categoryId,String productName,String origin,String placeOfDelivery,
                     String saleType,String sellerType,String minPrice,String maxPrice) {
        Context context=TomorrowApplication.getContext();
        if(!NetWorkUtil.isNetworkAvailable(context)){
            listener.networkError();
            return;
        }
        Map<String,String> params=new HashMap<>();
        // Sort, page number and page size are always present, as decimal strings of the given
        // ints.
        params.put("sort",String.valueOf(sort));
        params.put("page", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Each optional filter is added only when non-empty, so null and "" both mean the filter
        // is not applied.
        if(!TextUtils.isEmpty(categoryId)){
            params.put("categoryId",categoryId);
        }
        if(!TextUtils.isEmpty(productName)){
            // The product name goes out under the key "name", not "productName".
            params.put("name",productName);
        }
        if(!TextUtils.isEmpty(origin)){
            params.put("origin",origin);
        }
        if(!TextUtils.isEmpty(placeOfDelivery)){
            params.put("placeOfDelivery",placeOfDelivery);
        }
        if(!TextUtils.isEmpty(saleType)){
            // Appending "" to a non-null String leaves the value unchanged; the sent text is the
            // caller's string.
            params.put("saleType",saleType+"");
        }
        if(!TextUtils.isEmpty(sellerType)){
            params.put("sellerType",sellerType+"");
        }
        // A price range is sent only when both bounds are present. With minPrice "10" and maxPrice
        // "" neither key is added, so a one-sided range is silently dropped.
        if(!TextUtils.isEmpty(minPrice)&&!TextUtils.isEmpty(maxPrice)){
            params.put("minPrice",minPrice+"");
            params.put("maxPrice",maxPrice+"");
        }

        OkHttp.get(context, ApiUtil.BUYER_PRODUCT_LIST,params, new OkCallback() {
            @Override
            public void onResponse(String result) {
                // The full body is parsed into GoodsBase and delivered without a null check.
                GoodsBase base=new Gson().fromJson(result,GoodsBase.class);
                listener.onSuccess(base);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                listener.onError(errorCode,msg);
            }
        });
    }

    /**
     * Empty overload: it sends nothing and calls no listener method.
     */
    @Override
    public void load(OnLoadListener listener) {

    }
}
