/*
 * Holds one page of withdrawal records and the total page count. Each Bean has a status, an amount
 * with its currency and a long creation date, and its type marks it as a record or a footer row.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 分页的提现记录（CARRY_RECORD）
 */
public class CarryBase {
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
        private int status;//0 审核中, 1 已到账, 2 已拒绝
        private double amount;
        private String currency;
        private long create_date;

        /**
         * A new Bean has type 0, a record row; list code makes a footer row by calling setType(1)
         * or setType(2) on a fresh Bean.
         */
        public Bean() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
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
