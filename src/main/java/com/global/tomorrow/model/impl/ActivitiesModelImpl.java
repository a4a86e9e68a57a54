/*
 * Checks for a network connection, builds a GET query, and passes the decoded ActivitiesBase page
 * or the server error to the listener. The query holds the saved token, optional indexed type and
 * status filters, and paging values. When offline the request is never sent and the listener only
 * gets networkError. Type and status are flattened the same way, into keys of the form
 * name[index].
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.ActivitiesLoadModel;
import com.global.tomorrow.model.entity.ActivitiesBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of the activity list, filtered by comma-separated type and status values.
 */
public class ActivitiesModelImpl implements ActivitiesLoadModel {
    @Override
    public void load(final OnLoadListener<ActivitiesBase> listener, String type, String status, int pageNo, int pageSize) {
        // The application context is used, so this works without any Activity. The same context
        // supplies the token and the network check.
        Context context = TomorrowApplication.getContext();
        // Returning here skips building the query, so no HTTP call is made without a connection.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(context));
        // A null or empty type adds no type filter. A trailing comma is dropped first, so "a,"
        // goes out as the single value type[0]=a.
        if (!TextUtils.isEmpty(type)) {
            if (type.endsWith(",")) {
                type = type.substring(0, type.length() - 1);
            }
            // A comma-separated value becomes one indexed key per item: "3,5" gives type[0]=3 and
            // type[1]=5. String.split keeps empty items in the middle, so "3,,5" sends an empty
            // type[1].
            if (type.contains(",")) {
                String[] typeArrays = type.split(",");
                for (int i = 0; i < typeArrays.length; i++) {
                    params.put("type[" + i + "]", typeArrays[i]);
                }
            } else {
                // A single value with no comma still gets the indexed key type[0], so the server
                // always sees the same key shape.
                params.put("type[0]", type);
            }
        }

        // Status uses the same trimming and indexing as type: "1,2," is sent as status[0]=1 and
        // status[1]=2.
        if (!TextUtils.isEmpty(status)) {
            if (status.endsWith(",")) {
                status = status.substring(0, status.length() - 1);
            }
            if (status.contains(",")) {
                String[] statusArrays = status.split(",");
                for (int i = 0; i < statusArrays.length; i++) {
                    params.put("status[" + i + "]", statusArrays[i]);
                }
            } else {
                params.put("status[0]", status);
            }
        }
        // Page number and page size are sent as their decimal strings exactly as given, with no
        // range check here.
        params.put("page", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        OkHttp.get(context, ApiUtil.ACTIVITIES_LIST, params, new OkCallback() {
            @Override
            public void onResponse(String result) {
                // The whole response body is parsed into ActivitiesBase and handed on with no null
                // or shape check.
                listener.onSuccess(new Gson().fromJson(result, ActivitiesBase.class));
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                listener.onError(errorCode, msg);
            }
        });
    }
}
