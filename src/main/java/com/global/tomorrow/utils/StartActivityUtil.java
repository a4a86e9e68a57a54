/*
 * Builds an explicit Intent for the target class, optionally adds extras, and starts it either
 * plainly or for a result. The Fragment overloads call the fragment's own startActivityForResult,
 * so the result arrives in that fragment's onActivityResult; the activity only supplies the
 * Intent's context.
 */
package com.global.tomorrow.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 页面跳转; Fragment 的形式由 Fragment 接收结果
 */
public class StartActivityUtil {

    public static void start(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(new Intent(activity, cls).putExtras(bundle));
    }

    public static void start(Activity activity, Class<?> cls, int requestCode) {
        // The result comes back to this activity's onActivityResult carrying the same requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), requestCode);
    }

    public static void start(Activity activity, Fragment fragment, Class<?> cls, int requestCode) {
        // The activity is used only to build the Intent. The request is registered on the
        // fragment.
        fragment.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void start(Activity activity, Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        fragment.startActivityForResult(new Intent(activity, cls).putExtras(bundle), requestCode);
    }
}
