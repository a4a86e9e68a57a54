/*
 * Carries a seller's shop profile, review status and dashboard figures as plain fields: balance,
 * follow and collection counts, visits, transaction totals and per-stage order counts. It also
 * flattens them into an Android Parcel so the object can travel in Intents or Bundles. Getters
 * return fields directly, except three: review status and review description fall back to an empty
 * string, and the seller type falls back to "1" when unset. The stream carries no field names, so
 * writeToParcel and the Parcel constructor must list the fields in the same order with the same
 * types. Android rebuilds instances through CREATOR.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MySeller implements Parcelable {

    /**
     * String fields may be null. Only getExamineStatus, getExaminDesc and getSellerType shield
     * callers from that; every other getter can return null.
     */
    private String id;
    private String examineStatus;
    private String examinDesc;
    private String name;
    private String shopLogo;
    private String qualifications;
    private String certificatePhotos;
    private String introduce;
    private String sellerType;//卖家类型
    private String contactNo;
    private String currency;

    /**
     * Money amounts are held as double, so they are binary approximations rather than exact
     * decimal values.
     */
    private double accountBalance;//账户余额
    private int shopFollowCount;//店铺关注数量
    private int productCollectionCount;//收藏数量

    private int visitCount;//游客到访量
    private double totalTransactionAmount;//自己的交易量
    private double guestUnitPrice;//客户平均消费单价
    private int pendingPaymentCount;//待支付
    private int toBeShippedCount;//待出货
    private int receiptCount;//待收货
    private int hasSucceeded;//交易成功量
    private int refundCount;//退货数量

    /**
     * A score that was never set reads as 0.0, which cannot be told apart from a real zero score.
     */
    private double score;

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public double getTotalTransactionAmount() {
        return totalTransactionAmount;
    }

    public void setTotalTransactionAmount(double totalTransactionAmount) {
        this.totalTransactionAmount = totalTransactionAmount;
    }

    public double getGuestUnitPrice() {
        return guestUnitPrice;
    }

    public void setGuestUnitPrice(double guestUnitPrice) {
        this.guestUnitPrice = guestUnitPrice;
    }

    public int getPendingPaymentCount() {
        return pendingPaymentCount;
    }

    public void setPendingPaymentCount(int pendingPaymentCount) {
        this.pendingPaymentCount = pendingPaymentCount;
    }

    public int getToBeShippedCount() {
        return toBeShippedCount;
    }

    public void setToBeShippedCount(int toBeShippedCount) {
        this.toBeShippedCount = toBeShippedCount;
    }

    public int getReceiptCount() {
        return receiptCount;
    }

    public void setReceiptCount(int receiptCount) {
        this.receiptCount = receiptCount;
    }

    public int getHasSucceeded() {
        return hasSucceeded;
    }

    public void setHasSucceeded(int hasSucceeded) {
        this.hasSucceeded = hasSucceeded;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getShopFollowCount() {
        return shopFollowCount;
    }

    public void setShopFollowCount(int shopFollowCount) {
        this.shopFollowCount = shopFollowCount;
    }

    public int getProductCollectionCount() {
        return productCollectionCount;
    }

    public void setProductCollectionCount(int productCollectionCount) {
        this.productCollectionCount = productCollectionCount;
    }

    public String getExamineStatus() {
        // Returns "" instead of null so callers can compare or display the status without a null
        // check. writeToParcel stores the raw field, so a null is parceled as null.
        return examineStatus == null ? "" : examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getExaminDesc() {
        // Same empty-string fallback as getExamineStatus; the underlying field itself stays null.
        return examinDesc == null ? "" : examinDesc;
    }

    public void setExaminDesc(String examinDesc) {
        this.examinDesc = examinDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getCertificatePhotos() {
        return certificatePhotos;
    }

    public void setCertificatePhotos(String certificatePhotos) {
        this.certificatePhotos = certificatePhotos;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSellerType() {
        // A missing seller type reads as "1". writeToParcel stores the raw field, so a null
        // survives a parcel round trip and this default is applied again after reading.
        return sellerType == null ? "1" : sellerType;
    }

    public void setSellerType(String sellerType) {
        this.sellerType = sellerType;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: eleven strings first, then the balance,
        // counts and amounts in their own sequence. Adding a field means writing it here and
        // reading it at the same position in MySeller(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.examineStatus);
        dest.writeString(this.examinDesc);
        dest.writeString(this.name);
        dest.writeString(this.shopLogo);
        dest.writeString(this.qualifications);
        dest.writeString(this.certificatePhotos);
        dest.writeString(this.introduce);
        dest.writeString(this.sellerType);
        dest.writeString(this.contactNo);
        dest.writeString(this.currency);
        // Primitives are written as they are, so an unset count parcels as 0 rather than as
        // absent.
        dest.writeDouble(this.accountBalance);
        dest.writeInt(this.shopFollowCount);
        dest.writeInt(this.productCollectionCount);
        dest.writeInt(this.visitCount);
        dest.writeDouble(this.totalTransactionAmount);
        dest.writeDouble(this.guestUnitPrice);
        dest.writeInt(this.pendingPaymentCount);
        dest.writeInt(this.toBeShippedCount);
        dest.writeInt(this.receiptCount);
        dest.writeInt(this.hasSucceeded);
        dest.writeInt(this.refundCount);
        dest.writeDouble(this.score);
    }

    /**
     * Leaves every string null and every number zero; the three getter fallbacks cover only the
     * review status, the review description and the seller type.
     */
    public MySeller() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. A read of the wrong type,
     * or one missed read, shifts every later field and yields wrong values or an exception.
     */
    protected MySeller(Parcel in) {
        this.id = in.readString();
        this.examineStatus = in.readString();
        this.examinDesc = in.readString();
        this.name = in.readString();
        this.shopLogo = in.readString();
        this.qualifications = in.readString();
        this.certificatePhotos = in.readString();
        this.introduce = in.readString();
        this.sellerType = in.readString();
        this.contactNo = in.readString();
        this.currency = in.readString();
        this.accountBalance = in.readDouble();
        this.shopFollowCount = in.readInt();
        this.productCollectionCount = in.readInt();
        this.visitCount = in.readInt();
        this.totalTransactionAmount = in.readDouble();
        this.guestUnitPrice = in.readDouble();
        this.pendingPaymentCount = in.readInt();
        this.toBeShippedCount = in.readInt();
        this.receiptCount = in.readInt();
        this.hasSucceeded = in.readInt();
        this.refundCount = in.readInt();
        this.score = in.readDouble();
    }

    /**
     * Android looks up this public static field by name when it unmarshals a MySeller, for example
     * from Intent extras.
     */
    public static final Creator<MySeller> CREATOR = new Creator<MySeller>() {
        @Override
        public MySeller createFromParcel(Parcel source) {
            return new MySeller(source);
        }

        @Override
        public MySeller[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when a parcel holds an array
            // of sellers.
            return new MySeller[size];
        }
    };
}
