/*
 * Carries an order's express company name and tracking number, and can pass between Android
 * components as a Parcelable.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单的物流信息（send_off）
 */
public class ExpressBase implements Parcelable {
    private String express_name;
    private String express_no;

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_no() {
        return express_no;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.express_name);
        dest.writeString(this.express_no);
    }

    public ExpressBase() {
    }

    protected ExpressBase(Parcel in) {
        this.express_name = in.readString();
        this.express_no = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to unparcel the object.
     */
    public static final Creator<ExpressBase> CREATOR = new Creator<ExpressBase>() {
        @Override
        public ExpressBase createFromParcel(Parcel source) {
            return new ExpressBase(source);
        }

        @Override
        public ExpressBase[] newArray(int size) {
            return new ExpressBase[size];
        }
    };
}
