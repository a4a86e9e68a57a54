/*
 * Uploads a batch of files with the user's token and reports the resulting attachment ids as one
 * string. After the connectivity check, OkHttp.upload sends the token parameter and the file list
 * together. From the JSON reply the code reads data.attachmentId and passes it through
 * Utils.removeStartEndChar with "," for both character arguments. The result goes to onSuccess.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.UploadLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：批量上传文件实现类
 */

public class UploadModelImpl implements UploadLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, List<String> files) {
        final Context context = TomorrowApplication.getContext();
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            listener.networkError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(context));
        // The files list is passed on as received, and its entries are not checked here.
        OkHttp.upload(context, ApiUtil.UPLOAD, params, files, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resObject = new JSONObject(response);
                    JSONObject dataObject = resObject.getJSONObject("data");
                    String attachmentId = dataObject.getString("attachmentId");
                    // The listener gets the value returned by this call, not the raw attachmentId.
                    String ids = Utils.removeStartEndChar(attachmentId, ",", ",");
                    listener.onSuccess(ids);
                } catch (JSONException e) {
                    // A body without data.attachmentId ends here, and the listener gets onError.
                    e.printStackTrace();
                    // Parse failures reach the listener through onFailure with code "-1" and the
                    // network-error string, the same shape as a request error.
                    onFailure("-1", context.getString(R.string.toast_network_error));
                }
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                listener.onError(errorNo, errorMsg);
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }
}
