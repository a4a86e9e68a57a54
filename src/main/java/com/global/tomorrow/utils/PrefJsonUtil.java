/*
 * Stores the user's profile as a Gson JSON string under the key "profile" in the app's preferences
 * file, and reads it back into a MyProfile.
 */
package com.global.tomorrow.utils;

import android.content.Context;

import com.global.tomorrow.model.entity.MyProfile;
import com.google.gson.Gson;

/**
 * 以 JSON 存入偏好设置的对象
 */
public class PrefJsonUtil {

    /** 未保存时为 null */
    public static MyProfile getProfile(Context context) {
        String json = PrefUtil.get(context).getString("profile", null);
        return json == null ? null : new Gson().fromJson(json, MyProfile.class);
    }

    public static void setProfile(Context context, MyProfile profile) {
        // apply writes to disk asynchronously, but a getProfile call right after still sees the
        // new value from memory.
        PrefUtil.get(context).edit().putString("profile", new Gson().toJson(profile)).apply();
    }
}
