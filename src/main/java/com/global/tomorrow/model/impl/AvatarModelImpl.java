/*
 * Changes the user's avatar by posting an attachment id and the saved token to the head-icon
 * endpoint. The raw response text or the error goes back to the listener.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.AvatarLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class AvatarModelImpl implements AvatarLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String attachmentId) {
        final Context context=TomorrowApplication.getContext();
        if(!NetWorkUtil.isNetworkAvailable(context)){
            listener.networkError();
            return;
        }
        Map<String,String> para=new HashMap<>();
        // Only the attachment id is sent, not image bytes; the id is passed unchanged.
        para.put("attachmentId",attachmentId);
        para.put("token", PrefUtil.getToken(context));
        OkHttp.post(context, ApiUtil.UPDATE_HEAD_ICON,para, new OkCallback() {
            @Override
            public void onResponse(String result) {
                // The listener gets the raw body text; nothing is parsed here.
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                listener.onError(errorCode,msg);
            }
        });
    }

    /**
     * Empty overload: no request is made and the listener is never called.
     */
    @Override
    public void load(OnLoadListener listener) {

    }
}
