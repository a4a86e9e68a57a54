/*
 * Holds one product entry of a list together with a row kind, and carries both across Android
 * components as a Parcelable. Setters fill it, and writeToParcel writes the fields in a fixed
 * order ending with type. The Parcel constructor behind CREATOR reads them back in that same
 * order.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsItem implements Parcelable {
    /**
     * The three TYPE_ constants are the values expected in type. setType does not check its
     * argument, so any other int is stored and parcelled as given.
     */
    public static final int TYPE_SHOW = 0;//正常显示
    public static final int TYPE_FOOTER_LOAD = 1;//加载底部
    public static final int TYPE_FOOTER_FULL = 2;//加载全部底部
    private String id;
    /**
     * Starts as TYPE_SHOW, so an item made with the empty constructor counts as a normal row until
     * setType changes it. In the Parcel constructor the field initializer runs before the
     * constructor body, so the parcelled value overwrites this default.
     */
    private int type = TYPE_SHOW;
    private String productId;
    private String productTranslationId;
    /**
     * price and languagePrice are separate figures, each with its own currency field; nothing here
     * derives one from the other.
     */
    private double price;
    private String showPicture;
    private String name;
    private String currency;
    private double postage;
    private String placeOfDelivery;
    private String languageCurrency;
    private double languagePrice;

    public GoodsItem() {
    }

    public String getId() {
        return id;
    }

    public String getProductTranslationId() {
        return productTranslationId;
    }

    public void setProductTranslationId(String productTranslationId) {
        this.productTranslationId = productTranslationId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getPostage() {
        return postage;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getShowPicture() {
        return showPicture;
    }

    public void setShowPicture(String showPicture) {
        this.showPicture = showPicture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public String getPlaceOfDelivery() {
        return placeOfDelivery;
    }

    public void setPlaceOfDelivery(String placeOfDelivery) {
        this.placeOfDelivery = placeOfDelivery;
    }

    public double getLanguagePrice() {
        return languagePrice;
    }

    public void setLanguagePrice(double languagePrice) {
        this.languagePrice = languagePrice;
    }

    public String getLanguageCurrency() {
        return languageCurrency;
    }

    public void setLanguageCurrency(String languageCurrency) {
        this.languageCurrency = languageCurrency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.productId);
        dest.writeString(this.productTranslationId);
        dest.writeDouble(this.price);
        dest.writeString(this.showPicture);
        dest.writeString(this.name);
        dest.writeString(this.currency);
        dest.writeDouble(this.postage);
        dest.writeString(this.placeOfDelivery);
        dest.writeString(this.languageCurrency);
        dest.writeDouble(this.languagePrice);
        // type is written last, after the product fields, so the Parcel constructor must read it
        // last as well. Moving it in only one method would read another field's bytes as this int.
        dest.writeInt(this.type);
    }

    /**
     * Reads the values in the order writeToParcel wrote them; null strings come back as null.
     */
    protected GoodsItem(Parcel in) {
        this.id = in.readString();
        this.productId = in.readString();
        this.productTranslationId=in.readString();
        this.price = in.readDouble();
        this.showPicture = in.readString();
        this.name = in.readString();
        this.currency = in.readString();
        this.postage = in.readDouble();
        this.placeOfDelivery = in.readString();
        this.languageCurrency = in.readString();
        this.languagePrice = in.readDouble();
        this.type = in.readInt();
    }

    /**
     * Android requires this field under this exact name. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<GoodsItem> CREATOR = new Parcelable.Creator<GoodsItem>() {
        @Override
        public GoodsItem createFromParcel(Parcel source) {
            return new GoodsItem(source);
        }

        @Override
        public GoodsItem[] newArray(int size) {
            return new GoodsItem[size];
        }
    };
}
