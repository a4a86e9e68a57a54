/*
 * Payload for one rating: comment, score and the order, property and translation ids. It has
 * setters only, and because the field names are the keys sent, renaming a field changes the
 * request.
 */
package com.global.tomorrow.model.entity;

/**
 * 提交的一条评价，字段名即 BUYER_RATE 的 data 中的键
 */
public class RateSubmit {
    private String content;
    private float productScore;
    private String orderId;
    private String productPropertyId;
    private String productTranslationId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setProductScore(float productScore) {
        this.productScore = productScore;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductPropertyId(String productPropertyId) {
        this.productPropertyId = productPropertyId;
    }

    public void setProductTranslationId(String productTranslationId) {
        this.productTranslationId = productTranslationId;
    }
}
