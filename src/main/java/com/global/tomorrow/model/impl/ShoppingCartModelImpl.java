/*
 * Loads the shopping cart and flattens it into one list of rows. Gson maps the whole reply onto
 * ShoppingCart. Each shop in its data becomes a header row of type 1, followed by its items as
 * rows of type 2. The shop's seller id, name and identifier are copied onto every item row, and
 * the flat list goes to the listener in the reply's order.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.ShoppingCartLoadModel;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.model.entity.ShoppingCart;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：购物车接口实现类
 */

public class ShoppingCartModelImpl implements ShoppingCartLoadModel {
    @Override
    public void load(final OnLoadListener<List<CartShow>> listener) {
        final Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        OkHttp.get(context, ApiUtil.SHOPPING_CART, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                List<CartShow> views = new ArrayList<>();
                ShoppingCart data = new Gson().fromJson(response, ShoppingCart.class);
                // For example, shop A with two items and shop B with one give five rows in the
                // order A, A1, A2, B, B1.
                for (ShoppingCart.DataBean item : data.getData()) {
                    //组装店铺条目
                    CartShow shop = new CartShow();
                    shop.setUserSellerId(item.getUserSellerId());
                    shop.setShopName(item.getShopName());
                    shop.setIdentifier(item.getIdentifier());
                    // Header rows carry only seller id, name and identifier; their item fields
                    // stay unset.
                    shop.setType(1);
                    views.add(shop);
                    for (CartShow child : item.getList()) {
                        //组装商品条目
                        child.setType(2);
                        child.setUserSellerId(item.getUserSellerId());
                        child.setShopName(item.getShopName());
                        child.setIdentifier(item.getIdentifier());
                        // Copies the value from getProduct_property_id into productPropertyId, so
                        // the item row also exposes it through that property.
                        child.setProductPropertyId(child.getProduct_property_id());
                        views.add(child);
                    }
                }
                // The listener receives the list only after every shop has been processed, so it
                // never sees a partial cart.
                listener.onSuccess(views);
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                listener.onError(errorNo, errorMsg);
            }
        });
    }
}
