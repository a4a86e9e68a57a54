/*
 * Buyer-side goods detail: the fields inherited from GoodsDetailBase plus the owning shop's seller
 * id, shop name and identifier, exposed only through getters.
 */
package com.global.tomorrow.model.entity;

/**
 * 买家看到的商品详情（BUYER_PRODUCT_DETAIL 的 data）：商品本身加上所属店铺
 */
public class GoodsDetail extends GoodsDetailBase {
    private String userSellerId;
    private String shopName;
    private String identifier;

    public String getUserSellerId() {
        return userSellerId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getIdentifier() {
        return identifier;
    }
}
