/*
 * A shop as used in followed-shop lists and seller chat, made Parcelable so it can be passed in a
 * Parcel. It holds two seller-related ids, the shop name and logo, and an identifier.
 * writeToParcel and the Parcel constructor handle all five strings in one fixed order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 店铺（关注的店铺列表、与卖家聊天）
 */
public class SellerBase implements Parcelable {
    /**
     * userSellerId and sellerUserId are separate ids. Only userSellerId has a getter here;
     * sellerUserId and identifier are set and then carried through the parcel.
     */
    private String userSellerId;
    private String sellerUserId;
    private String shopName;
    private String shopLogo;
    private String identifier;

    public String getUserSellerId() {
        return userSellerId;
    }

    public void setUserSellerId(String userSellerId) {
        this.userSellerId = userSellerId;
    }

    public void setSellerUserId(String sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userSellerId);
        dest.writeString(this.sellerUserId);
        dest.writeString(this.shopName);
        dest.writeString(this.shopLogo);
        dest.writeString(this.identifier);
    }

    public SellerBase() {
    }

    /**
     * Reads the five strings in write order. Since all of them are strings, a mismatch would not
     * throw; it would put values into the wrong fields.
     */
    protected SellerBase(Parcel in) {
        this.userSellerId = in.readString();
        this.sellerUserId = in.readString();
        this.shopName = in.readString();
        this.shopLogo = in.readString();
        this.identifier = in.readString();
    }

    public static final Creator<SellerBase> CREATOR = new Creator<SellerBase>() {
        @Override
        public SellerBase createFromParcel(Parcel source) {
            return new SellerBase(source);
        }

        @Override
        public SellerBase[] newArray(int size) {
            return new SellerBase[size];
        }
    };
}
