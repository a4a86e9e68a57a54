/*
 * Loads the three parts of the home screen. The top section and the paged bottom list both come
 * from the same index endpoint and differ only in the page fields the bottom request adds, while
 * the carousel has its own endpoint. Each method checks connectivity first and reports
 * networkError without sending anything when offline. Replies are parsed with Gson into HomeTop,
 * HomeTopCarousel or HomeBottom and passed to the typed listener. In the first two methods, a
 * parse failure becomes an onError call with code "-1" and the localized network error text.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.HomeLoadModel;
import com.global.tomorrow.model.entity.HomeBottom;
import com.global.tomorrow.model.entity.HomeTop;
import com.global.tomorrow.model.entity.HomeTopCarousel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeModelImpl implements HomeLoadModel {
    @Override
    public void load(final OnLoadListener<HomeTop> listener, int type) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // type is sent as text, so 1 becomes "1".
        params.put("type", type + "");

        //发起请求
        OkHttp.get(mContext, ApiUtil.HOME_INDEX, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    Gson gson = new Gson();
                    // Only the "data" object of the reply is mapped to HomeTop, so the wrapper
                    // fields around it are dropped. If data is missing or is not an object,
                    // getJSONObject throws a JSONException.
                    HomeTop bean = gson.fromJson(object.getJSONObject("data").toString(), HomeTop.class);
                    listener.onSuccess(bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that can't be read is reported through the same onFailure path as a
                    // transport error. The listener therefore sees one kind of failure, with code
                    // "-1".
                    onFailure("-1", mContext.getString(R.string.toast_network_error));
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void loadCarousel(final OnLoadListener<HomeTopCarousel> listener, int type) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The carousel request sends only the fixed client value "android" and does not use its
        // type argument.
        params.put("client", "android");

        //发起请求
        OkHttp.get(mContext, ApiUtil.HOME_INDEX_CAROUSEL, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // The catch below takes any Exception, not only JSONException, so it also
                    // covers Gson's unchecked parse errors.
                    Gson gson = new Gson();
                    HomeTopCarousel bean = gson.fromJson(response, HomeTopCarousel.class);
                    listener.onSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure("-1", mContext.getString(R.string.toast_network_error));
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void load(final OnLoadListener<HomeBottom> listener, int type, int page, int pageSize) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // This uses the same endpoint and type as the top request, plus paging. For example, type
        // 1, page 2 and pageSize 10 send "1", "2" and "10".
        params.put("type", type + "");
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");

        //发起请求
        OkHttp.get(mContext, ApiUtil.HOME_INDEX, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The whole reply is mapped onto HomeBottom, and no try block wraps this call,
                // unlike the two methods above.
                HomeBottom bean = gson.fromJson(response, HomeBottom.class);
                listener.onSuccess(bean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }
}
