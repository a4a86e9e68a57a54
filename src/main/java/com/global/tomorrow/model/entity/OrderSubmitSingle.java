/*
 * Order for buying one product directly: which product translation and which property (spec) of
 * it, how many, and the receipt address; every field, the count included, is a string set through
 * a setter.
 */
package com.global.tomorrow.model.entity;

/**
 * 直接购买单个商品时提交的订单
 */
public class OrderSubmitSingle {
    private String productTranslationId;
    private String productPropertyId;
    private String purchaseCount;
    private String receiptAddressId;

    public void setProductTranslationId(String productTranslationId) {
        this.productTranslationId = productTranslationId;
    }

    public void setProductPropertyId(String productPropertyId) {
        this.productPropertyId = productPropertyId;
    }

    public void setPurchaseCount(String purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public void setReceiptAddressId(String receiptAddressId) {
        this.receiptAddressId = receiptAddressId;
    }
}
