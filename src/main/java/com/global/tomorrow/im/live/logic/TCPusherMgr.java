/*
 * Wraps two live-streaming HTTP calls, each sending the stored token. getPusherUrl publishes a new
 * live session with the given group, cover picture, title, country, type and category, and hands
 * the returned push URL and live play ID to the listener. changeLiveStatus starts or finishes a
 * live play by that ID. Results go to one public listener field with code 0 for success and -1 for
 * failure, and are dropped while it is null.
 */
package com.global.tomorrow.im.live.logic;

import android.content.Context;

import com.global.tomorrow.model.entity.LivePush;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.Log;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TCPusherMgr {

    public final static int TCLiveStatus_Online = 0;
    public final static int TCLiveStatus_Offline = 1;

    public PusherListener listener;

    private static class TCPusherMgrHolder {
        private static TCPusherMgr instance = new TCPusherMgr();
    }

    private TCPusherMgr() {

    }

    public static TCPusherMgr getInstance() {
        return TCPusherMgrHolder.instance;
    }

    public void setPusherListener(PusherListener listener) {
        this.listener = listener;
    }

    public interface PusherListener {
        void onGetPusherUrl(int code,String groupId, String pushUrl, String livePlayId);

        void onChangeLiveStatus(int code);
    }

    //开启或者停止直播 api
    public void changeLiveStatus(Context context, String id, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("livePlayId", id);
        // Only Online is tested for: status 0 calls LIVE_START, while 1 or any other value calls
        // LIVE_FINISH.
        OkHttp.get(context, status==TCLiveStatus_Online? ApiUtil.LIVE_START:ApiUtil.LIVE_FINISH, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                Log.d("response", response);
                if (listener != null) {
                    // Any response counts as success; the body is only logged, never checked.
                    listener.onChangeLiveStatus(0);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.onChangeLiveStatus(-1);
                }
            }
        });
    }

    //获取推流地址
    public void getPusherUrl(Context context, String id,String picture,String title,String countriesId,int livePlayType,String categoryId) {
        final Map<String, String> map = new HashMap<>();
        map.put("token", PrefUtil.getToken(context));
        map.put("groupId", id);
        map.put("picture",picture);
        map.put("title",title);
        map.put("countriesId",countriesId);
        // livePlayType is an int, so it is turned into a string to fit the string-only parameter
        // map.
        map.put("livePlayType",livePlayType+"");
        map.put("categoryId",categoryId);
        OkHttp.get(context, ApiUtil.LIVE_PUBLISH, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.d("response", response);
                    // Only the "data" object is mapped to LivePush. On a JSONException the stack
                    // trace is printed and the listener is told of the failure.
                    JSONObject object = new JSONObject(response).getJSONObject("data");
                    LivePush livePush = new Gson().fromJson(object.toString(), LivePush.class);
                    if (listener != null) {
                        // The groupId passed in is echoed back with the push URL so the listener
                        // can match them.
                        listener.onGetPusherUrl(0, id, livePush.getPushUrl(), livePush.getLivePlayId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors go through this callback's own onFailure, so the listener gets
                    // the same -1 with null URL and play ID as for an HTTP failure.
                    onFailure("-1", e.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.onGetPusherUrl(-1, id, null, null);
                }
            }
        });
    }
}
