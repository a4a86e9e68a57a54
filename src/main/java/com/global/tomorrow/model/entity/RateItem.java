/*
 * Mutable row model for the rating screen: one ordered product's picture, name, score and comment,
 * together with the order, property and translation ids the rating belongs to. Every field has
 * both a getter and a setter, so the score and comment can be changed in place on the row.
 */
package com.global.tomorrow.model.entity;

/**
 * 评价页的一行：订单中的一件商品和对它的评分、评语
 */
public class RateItem {
    private String pictureId;
    private String productName;
    private float productScore;//0 未评分
    private String content;
    /**
     * These three ids, with content and score, are exactly the fields RateSubmit takes, so one row
     * holds everything needed to build a submission.
     */
    private String productPropertyId;
    private String productTranslationId;
    private String orderId;

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getProductScore() {
        return productScore;
    }

    public void setProductScore(float productScore) {
        this.productScore = productScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductPropertyId() {
        return productPropertyId;
    }

    public void setProductPropertyId(String productPropertyId) {
        this.productPropertyId = productPropertyId;
    }

    public String getProductTranslationId() {
        return productTranslationId;
    }

    public void setProductTranslationId(String productTranslationId) {
        this.productTranslationId = productTranslationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
