/*
 * Wraps the private "tomorrow" preferences file, which holds the login token, language, identifier
 * and server address, plus the profile saved by PrefJsonUtil. Setters use apply, so writes reach
 * disk later while reads made right after already see the new value.
 */
package com.global.tomorrow.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.global.tomorrow.R;

/**
 * 偏好设置: 文件 "tomorrow"
 */
public class PrefUtil {

    static SharedPreferences get(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("tomorrow", Context.MODE_PRIVATE);
    }

    /** 未登录时为 "" */
    public static String getToken(Context context) {
        return get(context).getString("token", "");
    }

    public static void setToken(Context context, String token) {
        get(context).edit().putString("token", token).apply();
    }

    /** 未设置时为 "" */
    public static String getLang(Context context) {
        return get(context).getString("lang", "");
    }

    public static void setLang(Context context, String lang) {
        get(context).edit().putString("lang", lang).apply();
    }

    public static void setIdentifier(Context context, String identifier) {
        get(context).edit().putString("identifier", identifier).apply();
    }

    /** 服务器地址, 设置项 "server" */
    public static String getServer(Context context) {
        // A saved "server" entry overrides the server_address string resource. The resource is
        // only the fallback when nothing has been saved.
        return get(context).getString("server", context.getString(R.string.server_address));
    }
}
