/*
 * Request object for one shop's order from the cart: receipt address, seller, postage and
 * currency, plus one Detail per cart line. Every field has only a setter, so it is filled and then
 * handed over whole; postage and counts are strings.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 从购物车提交的一个店铺的订单
 */
public class OrderSubmit {
    private String receiptAddressId;
    private String userSellerId;
    private String postage;
    private String currency;
    private List<Detail> detailList;

    public void setReceiptAddressId(String receiptAddressId) {
        this.receiptAddressId = receiptAddressId;
    }

    public void setUserSellerId(String userSellerId) {
        this.userSellerId = userSellerId;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDetailList(List<Detail> detailList) {
        this.detailList = detailList;
    }

    public static class Detail {
        private String id;//购物车 id
        /**
         * The count is a string, like the other numeric values of this order.
         */
        private String purchaseCount;

        public void setId(String id) {
            this.id = id;
        }

        public void setPurchaseCount(String purchaseCount) {
            this.purchaseCount = purchaseCount;
        }
    }
}
