/*
 * Wraps one DataBean with an account's currency, amount, reflect_amount and code, exposed through
 * getters only.
 */
package com.global.tomorrow.model.entity;

/**
 * 我的分销账户（DISTRIBUTOR_INFO）
 */
public class DistributionInfo {
    /**
     * A single object, not a list as in the paged classes.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String currency;
        private double amount;
        private double reflect_amount;
        private String code;//我的分销码

        public String getCurrency() {
            return currency;
        }

        public double getAmount() {
            return amount;
        }

        public double getReflect_amount() {
            return reflect_amount;
        }

        public String getCode() {
            return code;
        }
    }
}
