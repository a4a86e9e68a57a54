/*
 * Holds one row of the cart or order-confirmation list, and the type code decides which fields the
 * row uses. Rows move between screens as Parcelables: writeToParcel and the Parcel constructor
 * walk all nineteen fields in one fixed order, and CREATOR rebuilds rows from that order. Most
 * fields have setters so rows can be built in code, but cartId, product_property_id,
 * languageCurrency and languagePrice have getters only.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 购物车和确认订单的一行。type: 0 地址, 1 店铺, 2 商品, 3 合计
 */
public class CartShow implements Parcelable {
    private int type;
    /**
     * Whether the row is selected; it is parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean check;
    private String userSellerId;
    private String shopName;
    private String identifier;
    /**
     * No setter; in this class it is assigned only by the Parcel constructor.
     */
    private String cartId;
    private String id;
    private String productTranslationId;
    private String productPropertyId;
    /**
     * Kept apart from productPropertyId with its own getter and parcel slot; it has no setter, so
     * the two can hold different values.
     */
    private String product_property_id;
    private String productName;
    private String showPicture;
    private double price;
    private String currency;
    /**
     * languageCurrency and languagePrice are read-only here, beside the settable price and
     * currency; they are parcelled with the other fields.
     */
    private String languageCurrency;
    private double languagePrice;
    private int purchaseCount;
    private double postage;
    /**
     * Parcelled with writeTypedList, so PropertyUnit must be Parcelable with a CREATOR.
     */
    private List<PropertyUnit> detailList;

    /**
     * Leaves numbers at 0, check false, and strings and detailList null; rows built in code fill
     * them through setters.
     */
    public CartShow() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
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

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getCartId() {
        return cartId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductTranslationId() {
        return productTranslationId;
    }

    public void setProductTranslationId(String productTranslationId) {
        this.productTranslationId = productTranslationId;
    }

    public String getProductPropertyId() {
        return productPropertyId;
    }

    public void setProductPropertyId(String productPropertyId) {
        this.productPropertyId = productPropertyId;
    }

    public String getProduct_property_id() {
        return product_property_id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getShowPicture() {
        return showPicture;
    }

    public void setShowPicture(String showPicture) {
        this.showPicture = showPicture;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLanguageCurrency() {
        return languageCurrency;
    }

    public double getLanguagePrice() {
        return languagePrice;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public List<PropertyUnit> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<PropertyUnit> detailList) {
        this.detailList = detailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names, only order. If two strings were swapped here but not
        // in CartShow(Parcel), they would read back swapped with no error. The same holds for the
        // ints and doubles, for example writing purchaseCount before postage means it must be read
        // first.
        dest.writeInt(this.type);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.userSellerId);
        dest.writeString(this.shopName);
        dest.writeString(this.identifier);
        dest.writeString(this.cartId);
        dest.writeString(this.id);
        dest.writeString(this.productTranslationId);
        dest.writeString(this.productPropertyId);
        dest.writeString(this.product_property_id);
        dest.writeString(this.productName);
        dest.writeString(this.showPicture);
        // Doubles go through writeDouble and readDouble, so a price of 12.5 comes back as exactly
        // 12.5.
        dest.writeDouble(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.languageCurrency);
        dest.writeDouble(this.languagePrice);
        dest.writeInt(this.purchaseCount);
        dest.writeDouble(this.postage);
        // Writes the element count and then each PropertyUnit; a null list is written as -1.
        dest.writeTypedList(this.detailList);
    }

    protected CartShow(Parcel in) {
        this.type = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 written for a checked row.
        this.check = in.readByte() != 0;
        this.userSellerId = in.readString();
        this.shopName = in.readString();
        this.identifier = in.readString();
        this.cartId = in.readString();
        this.id = in.readString();
        this.productTranslationId = in.readString();
        this.productPropertyId = in.readString();
        this.product_property_id = in.readString();
        this.productName = in.readString();
        this.showPicture = in.readString();
        this.price = in.readDouble();
        this.currency = in.readString();
        this.languageCurrency = in.readString();
        this.languagePrice = in.readDouble();
        this.purchaseCount = in.readInt();
        this.postage = in.readDouble();
        // Builds a new ArrayList with PropertyUnit.CREATOR; a list written as null comes back as
        // null.
        this.detailList = in.createTypedArrayList(PropertyUnit.CREATOR);
    }

    /**
     * Android finds this public static CREATOR by name to unparcel rows, so it must keep that
     * name.
     */
    public static final Creator<CartShow> CREATOR = new Creator<CartShow>() {
        @Override
        public CartShow createFromParcel(Parcel source) {
            return new CartShow(source);
        }

        @Override
        public CartShow[] newArray(int size) {
            return new CartShow[size];
        }
    };
}
