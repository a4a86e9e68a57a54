/*
 * Sets up process-wide state when the app starts: applies the saved language, opens the local
 * database and keeps one DaoSession from it, fills the currency table, then starts IM. Other code
 * reaches the application context and that session through the static getters, which return null
 * until onCreate has run.
 */
package com.global.tomorrow.app;

import android.app.Application;
import android.content.Context;

import com.global.tomorrow.db.DBHelper;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.im.live.logic.TCIMInitMgr;
import com.global.tomorrow.model.entity.DaoMaster;
import com.global.tomorrow.model.entity.DaoSession;
import com.global.tomorrow.utils.LangUtil;

public class TomorrowApplication extends Application {

    private static Context context;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored first because every later step in this method is given
        // it.
        context = getApplicationContext();
        LangUtil.setLocale(context, LangUtil.getLang(context));
        // 本地数据库
        DBHelper helper = new DBHelper(context, DBHelper.DATABASE_NAME, null);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // 币种表
        DBManager.setCurrency();
        // IM (已登录时用保存的 token 登录 IM)
        TCIMInitMgr.init(context);
    }

    public static Context getContext() {
        return context;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
