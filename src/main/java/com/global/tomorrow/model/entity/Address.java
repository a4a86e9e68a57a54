/*
 * Holds the list of saved receiving addresses. Each Bean can travel between Android components as
 * a Parcelable: writeToParcel and the Parcel constructor handle its six strings in one shared
 * order, and CREATOR rebuilds Beans from that order.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 收货地址列表（ADDRESS_RECEIPT）
 */
public class Address {
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public static class Bean implements Parcelable {
        private String id;
        private String userName;
        private String contactNo;
        private String countryCode;
        private String address;
        private String isDefault;//"1" 默认地址

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getContactNo() {
            return contactNo;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getAddress() {
            return address;
        }

        public String getIsDefault() {
            return isDefault;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in Bean(Parcel); a new field goes at the same
            // position in both, or every later string is read into the wrong field.
            dest.writeString(this.id);
            dest.writeString(this.userName);
            dest.writeString(this.contactNo);
            dest.writeString(this.countryCode);
            dest.writeString(this.address);
            dest.writeString(this.isDefault);
        }

        /**
         * Leaves every field null; used when a Bean is not built from a Parcel.
         */
        public Bean() {
        }

        protected Bean(Parcel in) {
            this.id = in.readString();
            this.userName = in.readString();
            this.contactNo = in.readString();
            this.countryCode = in.readString();
            this.address = in.readString();
            this.isDefault = in.readString();
        }

        /**
         * Android finds this public static CREATOR field by name when unparcelling a Bean, so it
         * must keep that name and stay public.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel source) {
                return new Bean(source);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };
    }
}
