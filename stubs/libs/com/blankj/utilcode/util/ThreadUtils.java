// Stand-in for blankj utilcode's ThreadUtils (1.30.7 needs androidx, which can't run beside the support library): work on an IO pool, result on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "io");
        t.setDaemon(true);
        return t;
    });

    public static <T> void executeByIo(final Task<T> task) {
        IO.execute(() -> {
            try {
                T result = task.doInBackground();
                new Handler(Looper.getMainLooper()).post(() -> task.onSuccess(result));
            } catch (Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> task.onFail(t));
            }
        });
    }

    public abstract static class Task<T> {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public void onFail(Throwable t) { Log.e("ThreadUtils", "task failed", t); }
    }

    public abstract static class SimpleTask<T> extends Task<T> {
    }
}
