/*
 * Holds the result of confirming an order, made up of an order number, a purchase sum, a currency
 * and an integer rate. It parcels the four values in that fixed order.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderConfirm implements Parcelable {

    private String orderNo;
    private double purchaseSum;
    private String currency;
    /**
     * Stored as an int, so the rate can hold whole numbers only.
     */
    private int rate;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPurchaseSum() {
        return purchaseSum;
    }

    public void setPurchaseSum(double purchaseSum) {
        this.purchaseSum = purchaseSum;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence string, double, string, int must match OrderConfirm(Parcel) exactly.
        dest.writeString(this.orderNo);
        dest.writeDouble(this.purchaseSum);
        dest.writeString(this.currency);
        dest.writeInt(this.rate);
    }

    public OrderConfirm() {
    }

    protected OrderConfirm(Parcel in) {
        this.orderNo = in.readString();
        this.purchaseSum = in.readDouble();
        this.currency = in.readString();
        this.rate = in.readInt();
    }

    /**
     * Android's unmarshalling hook; createFromParcel defers to the protected Parcel constructor.
     */
    public static final Creator<OrderConfirm> CREATOR = new Creator<OrderConfirm>() {
        @Override
        public OrderConfirm createFromParcel(Parcel source) {
            return new OrderConfirm(source);
        }

        @Override
        public OrderConfirm[] newArray(int size) {
            return new OrderConfirm[size];
        }
    };
}
