/*
 * Static HTTP helper over one shared OkHttpClient: get adds params as query parameters, post sends
 * them as a form, and upload sends a multipart form with one part per file. Every path resolves
 * the url through ApiUtil.getUrl and then goes through enqueue. enqueue runs the call
 * asynchronously and posts the outcome to the main looper, so OkCallback methods run on the UI
 * thread. A 2xx response hands the raw body to onResponse; an I/O failure becomes code -1 with the
 * network-error string; any other status becomes onFailure with code and msg taken from a JSON
 * body when present.
 */
package com.global.tomorrow.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.global.tomorrow.R;
import com.global.tomorrow.utils.ApiUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求: url 为 ApiUtil 的接口(或完整地址), 回调在主线程
 */
public class OkHttp {

    /**
     * One client serves every call, so connection pools and threads are shared; connecting times
     * out after 15 s and reading after 30 s.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Handler on the main looper; every callback is posted through it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void get(Context context, String url, Map<String, String> params, OkCallback callback) {
        HttpUrl.Builder builder = HttpUrl.get(ApiUtil.getUrl(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values go through value() and are sent as empty strings.
                builder.addQueryParameter(e.getKey(), value(e.getValue()));
            }
        }
        enqueue(context, new Request.Builder().url(builder.build()).build(), callback);
    }

    /** flag 不影响请求 */
    public static void get(Context context, String url, Map<String, String> params, boolean flag, OkCallback callback) {
        get(context, url, params, callback);
    }

    public static void post(Context context, String url, Map<String, String> params, OkCallback callback) {
        post(context, url, params, null, callback);
    }

    /**
     * tag is attached to the request; the other post overload passes null, so its requests carry
     * no tag.
     */
    public static void post(Context context, String url, Map<String, String> params, Object tag, OkCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), value(e.getValue()));
            }
        }
        enqueue(context, new Request.Builder().url(ApiUtil.getUrl(url)).tag(tag).post(body.build()).build(), callback);
    }

    /** 多文件上传, 每个文件为 "file" 部分 */
    public static void upload(Context context, String url, Map<String, String> params, List<String> files, OkCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), value(e.getValue()));
            }
        }
        // Each path adds its own part under the same name "file", with the file's own name as
        // filename and a generic binary type; the file is read when the body is written, not here.
        for (String path : files) {
            File file = new File(path);
            body.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        enqueue(context, new Request.Builder().url(ApiUtil.getUrl(url)).post(body.build()).build(), callback);
    }

    private static String value(String value) {
        return value == null ? "" : value;
    }

    private static void enqueue(final Context context, Request request, final OkCallback callback) {
        // Resolved before the call starts, so the background callbacks already have the message
        // and do not need the context again.
        final String networkError = context.getString(R.string.toast_network_error);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure("-1", networkError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // The whole body is read on OkHttp's thread before the response is closed, so
                    // the main-thread callbacks receive a plain string.
                    body = response.body().string();
                } catch (IOException e) {
                    failure("-1", networkError);
                    return;
                } finally {
                    // Closed in finally, so the response is released whether the read succeeds or
                    // fails; the status check below does not need the body.
                    response.close();
                }
                // Only 2xx responses reach onResponse. For example, a 404 with body
                // {"code":"E1","msg":"not found"} ends as onFailure("E1", "not found").
                if (response.isSuccessful()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                    return;
                }
                // 错误体 {"code":"...","msg":"..."}
                String code = String.valueOf(response.code());
                // Defaults are the HTTP status as code and the network-error text as msg; both
                // stay when the body is not JSON or lacks those keys.
                String msg = networkError;
                try {
                    JSONObject object = new JSONObject(body);
                    code = object.optString("code", code);
                    msg = object.optString("msg", msg);
                } catch (Exception ignored) {
                }
                failure(code, msg);
            }

            // Shared by every failure path, so onFailure also runs on the main thread.
            private void failure(final String code, final String msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(code, msg);
                    }
                });
            }
        });
    }
}
