/*
 * Fetches the signed-in user's own IM profile. When its nickname is empty and a local profile is
 * saved, the real name and head-portrait image path from that local profile are written to the IM
 * profile. Either way the caller's callback gets the fetched profile or the SDK error.
 */
package com.global.tomorrow.im.live.logic;

import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.MyProfile;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.global.tomorrow.utils.Utils;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

/**
 * 当前用户的 IM 资料: 登录后拉取; 昵称为空时用本应用保存的用户资料 (姓名, 头像) 补上
 */
public class TCUserInfoMgr {

    private static final TCUserInfoMgr INSTANCE = new TCUserInfoMgr();

    public static TCUserInfoMgr getInstance() {
        return INSTANCE;
    }

    /** callback 可为 null */
    public void queryUserInfo(final TIMValueCallBack<TIMUserProfile> callback) {
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMUserProfile profile) {
                MyProfile my = PrefJsonUtil.getProfile(TomorrowApplication.getContext());
                // The profile handed to the callback below is the one fetched, so on this path it
                // still has the empty nickname.
                if (my != null && TextUtils.isEmpty(profile.getNickName())) {
                    // Both setters get a null callback, so their outcome is neither awaited nor
                    // checked before onSuccess is passed on.
                    TIMFriendshipManager.getInstance().setNickName(my.getRealName(), null);
                    TIMFriendshipManager.getInstance().setFaceUrl(Utils.getImagePath(my.getHeadPortrait()), null);
                }
                if (callback != null) callback.onSuccess(profile);
            }
        });
    }
}
