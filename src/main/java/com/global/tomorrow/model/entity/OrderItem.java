/*
 * Describes one order line: product name, picture, chosen property price and id, and quantity. It
 * also copies order-level fields such as order number, shop, recipient, postage, currency, refund
 * details and a nested ExpressBase. It parcels itself together with a typed list of PropertyUnit,
 * so it can sit inside OrderBase.Data's detail list or travel alone. writeToParcel and
 * OrderItem(Parcel) define a 27-value sequence that must stay identical in order and type.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderItem implements Parcelable {

    /**
     * Non-zero default: an OrderItem made with the no-arg constructor reports type 4 until setType
     * is called. The Parcel constructor overwrites it with the value that was written, so the type
     * survives a round trip.
     */
    private int type = 4;

    private int flag;

    private String id;
    private String orderNo;
    private String receiptAddress;
    private String receiptUserName;
    private String dealPaymentStatusId;
    private double purchaseAmountSum;
    private String userSellerId;
    private String shopName;
    private String shopLogo;
    private String receiptContactNo;
    private double postage;
    private String currency;
    /**
     * Unlike the money fields, the quantity is an int, and an unset quantity reads as 0.
     */
    private int purchaseCount;
    private String showPicture;
    private double productPropertyPrice;
    private String productPropertyId;
    private String productName;
    private String productTranslationId;
    private String contactNo;
    private String identifier;
    private int refund_status;
    private String refund_memo;
    private double refund_amount;
    /**
     * May be null; it is parceled as a typed list whose elements are rebuilt through
     * PropertyUnit.CREATOR.
     */
    private List<PropertyUnit> propertyDetailList;
    private ExpressBase send_off;

    /**
     * Leaves every field at its default null or zero, except type, which is 4.
     */
    public OrderItem() {
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public double getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(double refund_amount) {
        this.refund_amount = refund_amount;
    }

    public double getProductPropertyPrice() {
        return productPropertyPrice;
    }

    public void setProductPropertyPrice(double productPropertyPrice) {
        this.productPropertyPrice = productPropertyPrice;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public String getReceiptUserName() {
        return receiptUserName;
    }

    public void setReceiptUserName(String receiptUserName) {
        this.receiptUserName = receiptUserName;
    }

    public String getDealPaymentStatusId() {
        return dealPaymentStatusId;
    }

    public void setDealPaymentStatusId(String dealPaymentStatusId) {
        this.dealPaymentStatusId = dealPaymentStatusId;
    }

    public double getPurchaseAmountSum() {
        return purchaseAmountSum;
    }

    public void setPurchaseAmountSum(double purchaseAmountSum) {
        this.purchaseAmountSum = purchaseAmountSum;
    }

    public String getUserSellerId() {
        return userSellerId;
    }

    public void setUserSellerId(String userSellerId) {
        this.userSellerId = userSellerId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getReceiptContactNo() {
        return receiptContactNo;
    }

    public void setReceiptContactNo(String receiptContactNo) {
        this.receiptContactNo = receiptContactNo;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getShowPicture() {
        return showPicture;
    }

    public void setShowPicture(String showPicture) {
        this.showPicture = showPicture;
    }

    public String getProductPropertyId() {
        return productPropertyId;
    }

    public void setProductPropertyId(String productPropertyId) {
        this.productPropertyId = productPropertyId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductTranslationId() {
        return productTranslationId;
    }

    public void setProductTranslationId(String productTranslationId) {
        this.productTranslationId = productTranslationId;
    }

    public List<PropertyUnit> getPropertyDetailList() {
        return propertyDetailList;
    }

    public void setPropertyDetailList(List<PropertyUnit> propertyDetailList) {
        this.propertyDetailList = propertyDetailList;
    }

    public ExpressBase getSend_off() {
        return send_off;
    }

    public void setSend_off(ExpressBase send_off) {
        this.send_off = send_off;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefund_memo() {
        return refund_memo;
    }

    public void setRefund_memo(String refund_memo) {
        this.refund_memo = refund_memo;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written first and id comes before flag, which differs from the order the fields
        // are declared in. The reader must follow this sequence, not the declaration order.
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeInt(this.flag);
        dest.writeString(this.orderNo);
        dest.writeString(this.receiptAddress);
        dest.writeString(this.receiptUserName);
        dest.writeString(this.dealPaymentStatusId);
        dest.writeDouble(this.purchaseAmountSum);
        dest.writeString(this.userSellerId);
        dest.writeString(this.shopName);
        dest.writeString(this.shopLogo);
        dest.writeString(this.receiptContactNo);
        dest.writeDouble(this.postage);
        dest.writeString(this.currency);
        dest.writeInt(this.purchaseCount);
        dest.writeString(this.showPicture);
        dest.writeDouble(this.productPropertyPrice);
        dest.writeString(this.productPropertyId);
        dest.writeString(this.productName);
        dest.writeString(this.productTranslationId);
        // Writes the list length, then each PropertyUnit's own parcel data; a null list is marked
        // so it reads back as null.
        dest.writeTypedList(this.propertyDetailList);
        // The nested shipping record follows the property list. Its class name is stored, so a
        // null value round-trips as null.
        dest.writeParcelable(this.send_off, flags);
        dest.writeString(this.contactNo);
        dest.writeString(this.identifier);
        // Here refund_amount comes before refund_status, the reverse of OrderBase.Data, so the two
        // layouts cannot be read with each other's code.
        dest.writeDouble(this.refund_amount);
        dest.writeInt(this.refund_status);
        dest.writeString(this.refund_memo);
    }

    /**
     * Reads the 27 values in writeToParcel's order. Skipping or reordering one misaligns every
     * later read, which shows up as wrong values or a parcel exception.
     */
    protected OrderItem(Parcel in) {
        this.type = in.readInt();
        this.id = in.readString();
        this.flag = in.readInt();
        this.orderNo = in.readString();
        this.receiptAddress = in.readString();
        this.receiptUserName = in.readString();
        this.dealPaymentStatusId = in.readString();
        this.purchaseAmountSum = in.readDouble();
        this.userSellerId = in.readString();
        this.shopName = in.readString();
        this.shopLogo = in.readString();
        this.receiptContactNo = in.readString();
        this.postage = in.readDouble();
        this.currency = in.readString();
        this.purchaseCount = in.readInt();
        this.showPicture = in.readString();
        this.productPropertyPrice = in.readDouble();
        this.productPropertyId = in.readString();
        this.productName = in.readString();
        this.productTranslationId = in.readString();
        // Needs PropertyUnit.CREATOR to rebuild each element; a list written as null comes back as
        // null.
        this.propertyDetailList = in.createTypedArrayList(PropertyUnit.CREATOR);
        // The ExpressBase class loader lets Parcel resolve the class name that writeParcelable
        // stored ahead of the object.
        this.send_off = in.readParcelable(ExpressBase.class.getClassLoader());
        this.contactNo = in.readString();
        this.identifier = in.readString();
        this.refund_amount = in.readDouble();
        this.refund_status = in.readInt();
        this.refund_memo = in.readString();
    }

    /**
     * OrderBase.Data passes this CREATOR to createTypedArrayList to rebuild its detail list, and
     * Android uses it for standalone items.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        @Override
        public OrderItem[] newArray(int size) {
            // Returns an array of nulls of the requested length, to be filled by the caller.
            return new OrderItem[size];
        }
    };
}
