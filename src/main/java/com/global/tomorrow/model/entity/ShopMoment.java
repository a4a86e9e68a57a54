/*
 * Shop statistics for visits, sales count and per-ticket sales, each given as a ValueBean with a
 * total and an average.
 */
package com.global.tomorrow.model.entity;

/**
 * 店铺统计（SHOP_MOMENT）。值为字符串，直接显示
 */
public class ShopMoment {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ValueBean visit_count;
        private ValueBean sale_count;
        private ValueBean per_ticket_sales;

        public ValueBean getVisit_count() {
            return visit_count;
        }

        public ValueBean getSale_count() {
            return sale_count;
        }

        public ValueBean getPer_ticket_sales() {
            return per_ticket_sales;
        }
    }

    /**
     * Shared by all three metrics. The values stay strings, so no number formatting or rounding
     * happens here.
     */
    public static class ValueBean {
        private String totalValue;
        private String avgValue;

        public String getTotalValue() {
            return totalValue;
        }

        public String getAvgValue() {
            return avgValue;
        }
    }
}
