/*
 * Wraps an IM user profile for the friend list and gives a display name that falls back to the
 * account id.
 */
package com.global.tomorrow.im.model;

import android.text.TextUtils;

import com.tencent.TIMUserProfile;

/**
 * 好友资料; profile 为 null 时是好友列表首行 "新的朋友"
 */
public class FriendProfile {

    private TIMUserProfile profile;

    /**
     * With a null profile every getter throws NullPointerException, so none may be read for that
     * row.
     */
    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    public String getIdentify() {
        return profile.getIdentifier();
    }

    /** 昵称, 未设置时为帐号 */
    public String getName() {
        return TextUtils.isEmpty(profile.getNickName()) ? profile.getIdentifier() : profile.getNickName();
    }

    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }
}
