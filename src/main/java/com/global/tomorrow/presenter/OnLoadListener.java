/*
 * Single-result callback: success data, an error code with a tip, or a network failure.
 */
package com.global.tomorrow.presenter;

public interface OnLoadListener<T> {

    void onSuccess(T data);

    void onError(String code, String tip);

    void networkError();
}
