/*
 * Holds one page of product reviews and the total page count. Each Data item carries the
 * reviewer's real_name and head_portrait, a float productScore, the text and a long create_date,
 * and its type marks it as a review or a footer row.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 分页的商品评价（BUYER_PRODUCT_COMMENT）
 */
public class CommentBase {
    private int totalPage;
    private List<Data> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int type;//0 评价, 1 加载更多, 2 没有更多
        private String real_name;
        private String head_portrait;
        private float productScore;
        private String content;
        private long create_date;

        /**
         * A new Data starts with type 0, a review; setType turns a fresh instance into a footer
         * row.
         */
        public Data() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public float getProductScore() {
            return productScore;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_date() {
            return create_date;
        }
    }
}
