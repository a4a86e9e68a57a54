package com.global.tomorrow.okhttp;

/**
 * 请求回调,都在主线程
 */
public abstract class OkCallback {

    /** HTTP 2xx: 整个响应体 */
    public abstract void onResponse(String body);

    /** 错误码与可读的提示 */
    public abstract void onFailure(String code, String msg);
}
