/*
 * Saves a delivery address by posting the contact fields, the address text and the default flag to
 * the add-or-update endpoint. The raw response text is passed back. The id field goes into the
 * form only when the caller supplies one, so the same method serves both a new address and an
 * edit.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.AddrSaveLoadModel;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class AddrSaveModelImpl implements AddrSaveLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, String userName,
                     String contactNo, String address,String countryCode, String isDefault, String id) {
        final Context context=TomorrowApplication.getContext();
        if(!NetWorkUtil.isNetworkAvailable(context)){
            listener.networkError();
            return;
        }
        Map<String,String> para=new HashMap<>();
        // The token comes from saved preferences and is sent alongside the address fields in the
        // same form.
        para.put("token",PrefUtil.getToken(context));
        para.put("userName",userName);
        para.put("contactNo",contactNo);
        // "regionCode" is always sent as an empty string.
        para.put("countryCode",countryCode);
        para.put("regionCode","");
        para.put("address",address);
        // isDefault is passed through as a string; the caller decides its encoding.
        para.put("isDefault",isDefault);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the "id" key out of the
        // form entirely.
        if(!TextUtils.isEmpty(id)){
            para.put("id",id);
        }
        OkHttp.post(context, ApiUtil.ADDRESS_ADD_OR_UPDATE,para , new OkCallback() {
            @Override
            public void onResponse(String result) {
                // The response is not parsed; the listener receives the raw body text.
                if(listener!=null)
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                if(listener!=null)
                listener.onError(errorCode,msg);
            }
        });
    }

    /**
     * Empty overload required by the interface; it neither sends a request nor notifies the
     * listener.
     */
    @Override
    public void load(OnLoadListener listener) {

    }
}
