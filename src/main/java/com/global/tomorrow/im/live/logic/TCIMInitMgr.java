/*
 * Starts the IM SDK. Reporting and logging are turned off before init, then group settings and the
 * friendship and group event handlers are set up, and only when a token is saved are TLS set up
 * and the server login started through TCLoginMgr.
 */
package com.global.tomorrow.im.live.logic;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.im.event.FriendshipEvent;
import com.global.tomorrow.im.event.GroupEvent;
import com.global.tomorrow.utils.PrefUtil;
import com.tencent.TIMGroupSettings;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;

public class TCIMInitMgr {

    public static void init(Context context) {
        // 关闭 IMSDK 打印的 log。
        TIMManager.getInstance().disableAutoReport();
        TIMManager.getInstance().setLogLevel(TIMLogLevel.OFF);

        // IMSDK 初始化。
        TIMManager.getInstance().init(context);

        //初始化 IMSDK 群属性。
        TIMGroupSettings groupSettings = new TIMGroupSettings();
        TIMManager.getInstance().initGroupSettings(groupSettings);

        // 初始化关系链管理。
        FriendshipEvent.getInstance().init();

        // 初始化群管理。
        GroupEvent.getInstance().init();

        // With no stored token there is nothing to fetch a signature with, so the SDK is left
        // initialised but logged out.
        if(TextUtils.isEmpty(PrefUtil.getToken(context))){
            return;
        }
        //登录 TLS。
        TCLoginMgr.getInstance().init(context);
        TCLoginMgr.getInstance().login(context);
    }

}
