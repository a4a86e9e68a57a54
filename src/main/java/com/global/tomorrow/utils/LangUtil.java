/*
 * Resolves the app's language code, applies a code to resources, and maps a code to a display
 * name. getLang prefers the stored preference, limited to seven supported codes with "en" as
 * fallback. setLocale writes a code into the resources' Configuration, and getLanguage looks the
 * code up in two parallel string arrays.
 */
package com.global.tomorrow.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.global.tomorrow.R;

import java.util.Locale;

public class LangUtil {

    public static String getLang(Context context) {
        String lang = PrefUtil.getLang(context);
        // An unset preference returns the device language unchecked, so a device set to French
        // yields "fr" even though that code is not in the list below.
        if (TextUtils.isEmpty(lang)) {
            return Locale.getDefault().getLanguage();
        } else {
            if (!lang.equals("en") && !lang.equals("zh") && !lang.equals("ja") && !lang.equals("ko")
                    && !lang.equals("es") && !lang.equals("pt") && !lang.equals("ru")) {
                return "en";
            }
        }
        return lang;
    }

    public static void setLocale(Context context, String lang) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(lang);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getLanguage(Context context, String langCode) {
        String[] lang = context.getResources().getStringArray(R.array.language);
        String[] code = context.getResources().getStringArray(R.array.lang_code);
        int i = 0;
        for (; i < code.length; i++) {
            if (langCode.equals(code[i]))
                break;
        }
        // The two arrays are matched by index, and a code with no match returns the name at index
        // 1.
        return lang[(i >= code.length ? 1 : i)];
    }

}
