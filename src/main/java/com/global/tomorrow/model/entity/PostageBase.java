/*
 * Postage to one language region, made Parcelable so it can travel in a Parcel. writeToParcel and
 * the Parcel constructor must handle to_language_code and then price in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品寄往某一语言地区的邮费
 */
public class PostageBase implements Parcelable {
    private String to_language_code;
    private double price;

    public String getTo_language_code() {
        return to_language_code;
    }

    public void setTo_language_code(String to_language_code) {
        this.to_language_code = to_language_code;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing special, such as a file descriptor, is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.to_language_code);
        dest.writeDouble(this.price);
    }

    public PostageBase() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a new field has to be added
     * to both methods at the same position.
     */
    protected PostageBase(Parcel in) {
        this.to_language_code = in.readString();
        this.price = in.readDouble();
    }

    public static final Creator<PostageBase> CREATOR = new Creator<PostageBase>() {
        @Override
        public PostageBase createFromParcel(Parcel source) {
            return new PostageBase(source);
        }

        @Override
        public PostageBase[] newArray(int size) {
            return new PostageBase[size];
        }
    };
}
