/*
 * Holds one page of distributors and the total page count. Each Bean has a distributor id,
 * real_name, head_portrait, identifier, and a total with its currency. Its type marks it as a
 * distributor row or a footer for more or no more.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 分页的分销商列表（DISTRIBUTOR_RANK, DIS_TEAM）
 */
public class Distributor {
    private int totalPage;
    private List<Bean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<Bean> getData() {
        return data;
    }

    public static class Bean {
        private int type;//0 分销商, 1 加载更多, 2 没有更多
        private String distributorId;
        private String real_name;
        private String head_portrait;
        private String identifier;
        private String currency;
        private double total;

        /**
         * A new Bean has type 0; list code makes a footer by calling setType(1) or setType(2) on a
         * fresh instance.
         */
        public Bean() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getCurrency() {
            return currency;
        }

        public double getTotal() {
            return total;
        }
    }
}
