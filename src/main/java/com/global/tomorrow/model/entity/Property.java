/*
 * One spec of a product: base price and currency, a second price and currency named for the
 * language, an optional activity, and its key/value PropertyUnit list. It is Parcelable: the
 * nested ActivityBean goes through Java serialization inside the parcel, while the unit list is
 * written as a typed list of PropertyUnit parcelables. Write and read order must match field for
 * field.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 商品的一个规格：价格、图片、属性键值，以及可能参加的活动
 */
public class Property implements Parcelable {
    private String id;
    private String picture;
    private double price;
    private String currency;
    private String languageCurrency;
    private double languagePrice;
    private ActivityBean activity;//无活动时为 null
    private List<PropertyUnit> detailList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public String getLanguageCurrency() {
        return languageCurrency;
    }

    public double getLanguagePrice() {
        return languagePrice;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public List<PropertyUnit> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<PropertyUnit> detailList) {
        this.detailList = detailList;
    }

    /**
     * type: 1 0元购, 2 限时购, 3 5折购, 4 包邮
     */
    public static class ActivityBean implements Serializable {
        /**
         * Activity kind as listed in the class comment; activity_price is the price under that
         * activity.
         */
        private int type;
        private double activity_price;

        public int getType() {
            return type;
        }

        public double getActivity_price() {
            return activity_price;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.picture);
        dest.writeDouble(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.languageCurrency);
        dest.writeDouble(this.languagePrice);
        // writeSerializable accepts a null activity and readSerializable then returns null, so the
        // no-activity case survives the round trip.
        dest.writeSerializable(this.activity);
        // Each element is written by PropertyUnit.writeToParcel, and the list must be read back
        // with createTypedArrayList.
        dest.writeTypedList(this.detailList);
    }

    public Property() {
    }

    protected Property(Parcel in) {
        this.id = in.readString();
        this.picture = in.readString();
        this.price = in.readDouble();
        this.currency = in.readString();
        this.languageCurrency = in.readString();
        this.languagePrice = in.readDouble();
        // The cast relies on this slot having been written by writeSerializable(activity), so it
        // holds an ActivityBean or null.
        this.activity = (ActivityBean) in.readSerializable();
        // PropertyUnit.CREATOR rebuilds each unit; a list written as null by writeTypedList reads
        // back as null, not as an empty list.
        this.detailList = in.createTypedArrayList(PropertyUnit.CREATOR);
    }

    public static final Creator<Property> CREATOR = new Creator<Property>() {
        @Override
        public Property createFromParcel(Parcel source) {
            return new Property(source);
        }

        @Override
        public Property[] newArray(int size) {
            return new Property[size];
        }
    };
}
