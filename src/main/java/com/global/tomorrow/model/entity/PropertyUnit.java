/*
 * One key/value pair of a product property with its id, Parcelable so that lists of units can be
 * written inside a Property parcel. The fields go out and come back in the order id, key, value,
 * and CREATOR builds each unit through the protected Parcel constructor. id has a setter but no
 * getter in this class.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品属性的一个键值，如 颜色:红
 */
public class PropertyUnit implements Parcelable {
    private String id;
    private String propertyKey;
    private String propertyValue;

    public void setId(String id) {
        this.id = id;
    }

    public String getPropertyKey() {
        return propertyKey;
    }

    public void setPropertyKey(String propertyKey) {
        this.propertyKey = propertyKey;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.propertyKey);
        dest.writeString(this.propertyValue);
    }

    public PropertyUnit() {
    }

    /**
     * Must read in writeToParcel's order; because all three fields are strings, swapping two reads
     * would not fail but would silently swap key and value.
     */
    protected PropertyUnit(Parcel in) {
        this.id = in.readString();
        this.propertyKey = in.readString();
        this.propertyValue = in.readString();
    }

    public static final Creator<PropertyUnit> CREATOR = new Creator<PropertyUnit>() {
        @Override
        public PropertyUnit createFromParcel(Parcel source) {
            return new PropertyUnit(source);
        }

        @Override
        public PropertyUnit[] newArray(int size) {
            return new PropertyUnit[size];
        }
    };
}
