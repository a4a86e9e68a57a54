/*
 * Holds a user's profile fields and parcels them for passing between Android components. The
 * string getters shield callers from null, while the stored fields and the parcel keep null as it
 * is.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的信息
 */
public class MyProfile implements Parcelable {
    private String birthday;
    private String email;
    private String mobilePhoneNo;
    private String realName;
    private String headPortrait;
    private boolean isDistributor;

    public boolean isDistributor() {
        return isDistributor;
    }

    public void setDistributor(boolean distributor) {
        isDistributor = distributor;
    }

    /**
     * Each string getter maps null to an empty string, so a profile with no birthday reports ""
     * rather than null; the setters store null as given.
     */
    public String getBirthday() {
        return birthday==null?"":birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email==null?"":email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhoneNo() {
        return mobilePhoneNo==null?"":mobilePhoneNo;
    }

    public void setMobilePhoneNo(String mobilePhoneNo) {
        this.mobilePhoneNo = mobilePhoneNo;
    }

    public String getRealName() {
        return realName==null?"":realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadPortrait() {
        return headPortrait==null?"":headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.birthday);
        dest.writeString(this.email);
        dest.writeString(this.mobilePhoneNo);
        dest.writeString(this.realName);
        dest.writeString(this.headPortrait);
        // The boolean goes out as a byte, 1 for true and 0 for false. The reading side treats any
        // nonzero byte as true.
        dest.writeByte(this.isDistributor ? (byte) 1 : (byte) 0);
    }

    /**
     * The only declared constructor. It reads the five strings and then the flag in the order
     * writeToParcel wrote them, so both methods must change together.
     */
    protected MyProfile(Parcel in) {
        this.birthday = in.readString();
        this.email = in.readString();
        this.mobilePhoneNo = in.readString();
        this.realName = in.readString();
        this.headPortrait = in.readString();
        this.isDistributor = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MyProfile> CREATOR = new Parcelable.Creator<MyProfile>() {
        @Override
        public MyProfile createFromParcel(Parcel source) {
            return new MyProfile(source);
        }

        @Override
        public MyProfile[] newArray(int size) {
            return new MyProfile[size];
        }
    };
}
