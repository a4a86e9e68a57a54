/*
 * Holds one page of goods with the total item count, the total page count and the items. Each Bean
 * has a name, picture, price and currency, and its type lets a Bean stand in as a footer row
 * through setType.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 分页的分销商品（DIS_GOODS）
 */
public class DistributeGoods {
    private int totalCount;
    private int totalPage;
    private List<Bean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<Bean> getData() {
        return data;
    }

    public static class Bean {
        private int type;//0 商品, 1 加载更多, 2 没有更多
        private String id;//商品翻译 id
        private String name;
        private String showPicture;
        /**
         * Price is a plain double beside a currency string; no rounding or conversion happens
         * here.
         */
        private double price;
        private String currency;

        public Bean() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShowPicture() {
            return showPicture;
        }

        public double getPrice() {
            return price;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
