// Stand-in for blankj utilcode's ToastUtils (1.30.7 needs androidx, which can't run beside the support library): short toasts from any thread.
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(CharSequence text) { show(text); }
    public static void showShort(int resId) { show(app().getString(resId)); }

    private static void show(CharSequence text) {
        Runnable r = () -> Toast.makeText(app(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    // The library finds the application itself, without an init call.
    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
