/*
 * Shop detail response: the shop's ids, name and logo with one page of its products as GoodsItem.
 * totalPage sits at the top level beside data, not inside it.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 店铺详情（SHOP_DETAIL）：店铺和它分页的商品
 */
public class ShopDetail {
    private int totalPage;
    private DataBean data;

    public int getTotalPage() {
        return totalPage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userSellerId;
        private String shopName;
        private String shopLogo;
        private String identifier;
        /**
         * Holds only the current page's products; totalPage on the outer object tells how many
         * pages exist.
         */
        private List<GoodsItem> productList;

        public String getUserSellerId() {
            return userSellerId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getIdentifier() {
            return identifier;
        }

        public List<GoodsItem> getProductList() {
            return productList;
        }
    }
}
