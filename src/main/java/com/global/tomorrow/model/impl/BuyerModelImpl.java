/*
 * Loads the buyer-center summary with a token-only GET. The "data" object is taken out of the JSON
 * reply and mapped to BuyerBase for the listener. A reply with missing or malformed data is
 * reported through the same error path as a failed request.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.BuyerLoadModel;
import com.global.tomorrow.model.entity.BuyerBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyerModelImpl implements BuyerLoadModel {
    @Override
    public void load(final OnLoadListener<BuyerBase> listener) {
        Context context=TomorrowApplication.getContext();
        if(!NetWorkUtil.isNetworkAvailable(context)){
            listener.networkError();
            return;
        }
        Map<String,String> params=new HashMap<>();
        params.put("token",PrefUtil.getToken(context));
        // This call uses the OkHttp.get overload that takes an extra boolean, here false.
        OkHttp.get(context,ApiUtil.BUYER_CENTER,params,false,new OkCallback(){
            @Override
            public void onResponse(String result) {
                try{
                    JSONObject jsonObject=new JSONObject(result);
                    // getJSONObject throws JSONException when "data" is missing or is not an
                    // object; the catch below handles that case.
                    JSONObject dataJson=jsonObject.getJSONObject("data");
                    // The extracted "data" object is turned back into text so Gson can map just
                    // that part onto BuyerBase.
                    BuyerBase base=new Gson().fromJson(dataJson.toString(),BuyerBase.class);
                    listener.onSuccess(base);
                }catch (JSONException e){
                    e.printStackTrace();
                    // A parse failure goes through this callback's own onFailure with code "-1"
                    // and the network-error string. The caller therefore sees it the same way as a
                    // failed request.
                    onFailure("-1", context.getString(R.string.toast_network_error));
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                listener.onError(errorCode,msg);
            }
        });
    }
}
