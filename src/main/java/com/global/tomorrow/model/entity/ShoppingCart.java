/*
 * The cart as a list of shop groups. Each DataBean holds one shop's seller id, name and identifier
 * together with the CartShow lines from that shop, all exposed only through getters.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 购物车（SHOPPING_CART），按店铺分组
 */
public class ShoppingCart {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userSellerId;
        private String shopName;
        private String identifier;
        private List<CartShow> list;

        public String getUserSellerId() {
            return userSellerId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getIdentifier() {
            return identifier;
        }

        public List<CartShow> getList() {
            return list;
        }
    }
}
