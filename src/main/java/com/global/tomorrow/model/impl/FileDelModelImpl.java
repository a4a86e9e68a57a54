/*
 * Asks the server to delete files named by an ids string. The ids and the stored token are sent as
 * GET parameters to FILE_DELETE after a connectivity check. The raw response body goes to
 * onSuccess unparsed, and server failures go to onError.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.FileDelLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class FileDelModelImpl implements FileDelLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String ids) {
        Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        // The ids value is sent as one string, so its format is set by the caller.
        map.put("ids", ids);

        OkHttp.get(context, ApiUtil.FILE_DELETE, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // The body is passed on as a plain string, which leaves it to the caller to
                // interpret the server's result.
                if (listener != null)
                    listener.onSuccess(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                if (listener != null)
                    listener.onError(code, msg);
            }
        });
    }

    /**
     * Required by FileDelLoadModel. It sends nothing; only the ids overload issues a request.
     */
    @Override
    public void load(OnLoadListener listener) {

    }
}
