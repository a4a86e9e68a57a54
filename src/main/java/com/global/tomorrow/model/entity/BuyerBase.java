/*
 * Holds the buyer centre counters, from cart, collection, follow and live counts to orders waiting
 * for payment, shipping, receipt or evaluation, plus refunds.
 */
package com.global.tomorrow.model.entity;

/**
 * 买家中心各项数量（BUYER_CENTER 的 data）
 */
public class BuyerBase {
    /**
     * Every count is an int with a getter only, so one that is never assigned reads as 0.
     */
    private int shoppingCartCount;
    private int productCollectionCount;
    private int shopFollowCount;
    private int myliveCount;
    private int pendingPaymentCount;
    private int toBeShippedCount;
    private int receiptCount;
    private int tobBeEvaluatedCount;
    private int refundCount;

    public int getShoppingCartCount() {
        return shoppingCartCount;
    }

    public int getProductCollectionCount() {
        return productCollectionCount;
    }

    public int getShopFollowCount() {
        return shopFollowCount;
    }

    public int getMyliveCount() {
        return myliveCount;
    }

    public int getPendingPaymentCount() {
        return pendingPaymentCount;
    }

    public int getToBeShippedCount() {
        return toBeShippedCount;
    }

    public int getReceiptCount() {
        return receiptCount;
    }

    public int getTobBeEvaluatedCount() {
        return tobBeEvaluatedCount;
    }

    public int getRefundCount() {
        return refundCount;
    }
}
