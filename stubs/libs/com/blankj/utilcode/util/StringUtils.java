// Stand-in for blankj utilcode's StringUtils (1.30.7 is served but needs androidx, which can't run beside the support library).
package com.blankj.utilcode.util;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
}
