/*
 * Like the single-result callback, but success also carries a total count.
 */
package com.global.tomorrow.presenter;

public interface OnMultiLoadListener<T> {

    void onSuccess(T data, int total);

    void onError(String code, String tip);

    void networkError();
}
