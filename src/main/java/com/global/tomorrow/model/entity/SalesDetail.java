/*
 * A page of sales records plus the total page count. Bean also serves as a list footer: rows of
 * type 1 or 2 need no order data, which the no-arg constructor and setType allow.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 分页的销售明细（SALES_DETAIL）
 */
public class SalesDetail {
    private int totalPage;
    private List<Bean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<Bean> getData() {
        return data;
    }

    public static class Bean {
        private int type;//0 记录, 1 加载更多, 2 没有更多
        private String orderNo;
        /**
         * The amount is in the currency given by this record's currency field.
         */
        private double amount;
        private String currency;
        private long create_date;

        public Bean() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public long getCreate_date() {
            return create_date;
        }
    }
}
