/*
 * Replaces the closing activity's exit animation with the platform's fade-in and fade-out
 * animations.
 */
package com.global.tomorrow.utils;

import android.app.Activity;

public class ActivityTransitionUtil {

    /** 在 finish() 之后调用 */
    public static void finishActivityTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
