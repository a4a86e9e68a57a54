package com.global.tomorrow.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("tomorrow", Context.MODE_PRIVATE);
    }

    // 服务器地址
    public static String getServer(Context context) {
        return sp(context).getString("server", "http://localhost:8080");
    }
}
