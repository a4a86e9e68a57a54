package com.global.tomorrow.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * Empty input becomes "0", or with decimals > 0 zero formatted to that many decimals: decimals=2
 * gives "0.00", or "0,00" in comma-decimal locales. Non-empty input is returned unchanged.
 */
public class GetDefaultZeroString {
    public static String get(String string, int decimals) {
        if (TextUtils.isEmpty(string)) {
            string = "0";
            if (decimals > 0) {
                StringBuilder sb = new StringBuilder("0.");
                for (int i = 0; i < decimals; i++) {
                    sb.append("0");
                }
                return new DecimalFormat(sb.toString()).format(0.0d);
            }
        }
        return string;
    }

    public static String get(String string) {
        return (TextUtils.isEmpty(string)) ? "" : string;
    }
}
