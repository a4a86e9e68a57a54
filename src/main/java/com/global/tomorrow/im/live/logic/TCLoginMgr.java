/*
 * Singleton that logs the current user into the IM SDK. login sends the stored token to the IM
 * signature endpoint, saves the returned identifier and signature, then calls imLogin.
 * checkCacheAndLogin instead reuses the identifier and signature cached by the TLS helper. init
 * must run first: the TLS helper is a static field set only there, and until then getLastUserInfo
 * returns null, so needLogin reports true. Results from either path go to the single registered
 * TCLoginCallback, and they are dropped while it is null.
 */
package com.global.tomorrow.im.live.logic;

import android.content.Context;
import android.util.Log;

import com.global.tomorrow.im.model.UserInfo;
import com.global.tomorrow.model.entity.SigBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendAllowType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.rtmp.TXLog;

import java.util.HashMap;
import java.util.Map;

import tencent.tls.platform.TLSLoginHelper;
import tencent.tls.platform.TLSUserInfo;

public class TCLoginMgr {
    public  static final String  TAG = TCLoginMgr.class.getSimpleName();
    // 腾讯云 IM 的 SDK AppID（占位值，需替换为实际值）。
    private static final int SDK_APP_ID = 0;
    // 腾讯云 IM 的账号类型（占位值，需替换为实际值）。
    private static final int ACCOUNT_TYPE = 0;
    /**
     * Set only by init and read by every method that works with cached TLS user info.
     */
    private static TLSLoginHelper mTLSLoginHelper;
    /**
     * Holds one listener: setting a new one replaces the old, and results that arrive after
     * removeTCLoginCallback are dropped.
     */
    private TCLoginCallback mTCLoginCallback;

    public interface TCLoginCallback{
        void onSuccess();
        void onFailure(int code,String msg);
    }

    private static class TCLoginMgrHolder {
        private static TCLoginMgr instance = new TCLoginMgr();
    }

    private TCLoginMgr() {

    }

    public static TCLoginMgr getInstance() {
        return TCLoginMgrHolder.instance;
    }

    public void setTCLoginCallback(TCLoginCallback callback) {
        mTCLoginCallback = callback;
    }

    public void removeTCLoginCallback() {
        mTCLoginCallback = null;
    }

    /**
     * Returns false without contacting IM when there is no cached TLS user or TLS says that user
     * must log in again. Otherwise it starts an IM login with the cached identifier and its
     * signature and returns true before the asynchronous result reaches the callback.
     */
    public boolean checkCacheAndLogin() {
        if (needLogin()) {
            return false;
        } else {
            imLogin(getLastUserInfo().identifier, getUserSig(getLastUserInfo().identifier));
            return true;
        }
    }

    //IM 登录。
    private void imLogin(String identifier, String userSig) {
        // The account type and app ID go into the user as strings, while the login call below also
        // takes the app ID as an int.
        TIMUser user = new TIMUser();
        user.setAccountType(String.valueOf(ACCOUNT_TYPE));
        user.setAppIdAt3rd(String.valueOf(SDK_APP_ID));
        user.setIdentifier(identifier);

        TIMManager.getInstance().login(SDK_APP_ID, user, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // IM error codes and descriptions are handed to the callback unchanged.
                if (mTCLoginCallback != null) {
                    mTCLoginCallback.onFailure(code, desc);
                }
            }

            // The profile fetch and the friend allow-type change both run asynchronously, and
            // neither affects the callback, which is told of success straight away.
            @Override
            public void onSuccess() {
                //拉取个人资料
                TCUserInfoMgr.getInstance().queryUserInfo(null);
                //设置关注类型，需要确认
                TIMFriendshipManager.getInstance().setAllowType(TIMFriendAllowType.TIM_FRIEND_NEED_CONFIRM, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("setAllowType", "setAllowType error : code " + code + " " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("setAllowType", "setAllowType success ");
                    }
                });
                if (mTCLoginCallback != null) {
                    mTCLoginCallback.onSuccess();
                }
            }
        });
    }

    //IM 登出。
    private void imLogout() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                TXLog.e(TAG,"IMLogout fail ："+code+" msg "+desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "IMLogout succ !");
            }
        });
    }

    /**
     * TLS 初始化。
     */
    public void init(Context context) {
        // Stores the helper in the static field so the other methods here can use it; it has to
        // run before getUserSig, which reads the field without a null check.
        mTLSLoginHelper = TLSLoginHelper.getInstance().init(context, SDK_APP_ID,
                ACCOUNT_TYPE, "1.0");
        mTLSLoginHelper.setTimeOut(8000);
        mTLSLoginHelper.setLocalId(2052);
        mTLSLoginHelper.setTestHost("", true);
    }

    //TLS 登出。
    public void logout() {
        // Without a TLS helper only the IM logout runs; otherwise the last TLS user's cached data
        // is cleared first.
        if (mTLSLoginHelper != null) {
            if (mTLSLoginHelper.getAllUserInfo() != null) {
                mTLSLoginHelper.clearUserInfo(mTLSLoginHelper.getLastUserInfo().identifier);
            }
        }
        imLogout();
    }

    public TLSUserInfo getLastUserInfo() {
        if (mTLSLoginHelper == null) {
            return null;
        } else {
            return mTLSLoginHelper.getLastUserInfo();
        }
    }

    public boolean needLogin() {
        TLSUserInfo tlsUserInfo = getLastUserInfo();
        // The null check short-circuits, so the helper's needLogin is only called once a cached
        // user, and therefore an initialised helper, exists.
        return tlsUserInfo == null || mTLSLoginHelper.needLogin(tlsUserInfo.identifier);
    }

    //获取 UserSig。
    public String getUserSig(String identify) {
        return mTLSLoginHelper.getUserSig(identify);
    }

    //腾讯云登录 api
    public void login(final Context context) {
        Map<String, String> map = new HashMap<>();
        // The stored token is what the server uses to issue this user's IM identifier and
        // signature.
        map.put("token", PrefUtil.getToken(context));
        OkHttp.get(context, ApiUtil.IM_SIG,map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                SigBase sigBase = new Gson().fromJson(response, SigBase.class);
                // The identifier and signature are saved before imLogin starts, so they stay set
                // even if the IM login then fails.
                PrefUtil.setIdentifier(context,sigBase.getData().getIdentifier());
                UserInfo.getInstance().setId(sigBase.getData().getIdentifier());
                UserInfo.getInstance().setUserSig(sigBase.getData().getSig());
                imLogin(sigBase.getData().getIdentifier(),sigBase.getData().getSig());
            }

            @Override
            public void onFailure(String code, String msg) {
                // HTTP failures reach the callback as code -1 with OkCallback's message; the
                // string code from the request is not passed on.
                if (mTCLoginCallback != null) {
                    mTCLoginCallback.onFailure(-1, msg);
                }
            }
        });
    }
}
