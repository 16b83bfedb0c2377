/*
 * Keeps app-wide state in static fields: the application context and the greenDAO session on
 * "xiaoji.db", both set in onCreate, plus login and package beans that other code sets and reads
 * through the static accessors. Each getter returns null until onCreate or the matching setter has
 * run. The push token stays an empty string because nothing in this class assigns it.
 */
package com.fenrevan.xiaoji.android.ui.base;

import android.app.Application;
import android.content.Context;

import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.bean.PackageBean;
import com.fenrevan.xiaoji.android.bean.PackageConfigBean;
import com.fenrevan.xiaoji.android.greendao.DaoMaster;
import com.fenrevan.xiaoji.android.greendao.DaoSession;
import com.fenrevan.xiaoji.android.utils.TTAdManagerHolder;

public class BaseApplication extends Application {

    private static Context context;
    private static LoginBean loginBean;
    private static PackageBean packageBean;
    private static PackageConfigBean packageConfigBean;
    //推送 token（暂未接入推送）
    private static String dToken = "";
    private static DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any other setup, so getContext returns the application from this point on.
        context = this;
        initGreenDao();
        //穿山甲广告初始化
        TTAdManagerHolder.init(this);
    }

    private void initGreenDao() {
        // Opens or creates "xiaoji.db"; one writable database backs the single session shared
        // through getMDaoSession.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "xiaoji.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static Context getContext() {
        return context;
    }

    public static DaoSession getMDaoSession() {
        return mDaoSession;
    }

    public static LoginBean getLoginBean() {
        return loginBean;
    }

    public static void setLoginBean(LoginBean loginBean) {
        BaseApplication.loginBean = loginBean;
    }

    public static PackageBean getPackageBean() {
        return packageBean;
    }

    public static void setPackageBean(PackageBean packageBean) {
        BaseApplication.packageBean = packageBean;
    }

    public static PackageConfigBean getPackageConfigBean() {
        return packageConfigBean;
    }

    public static void setPackageConfigBean(PackageConfigBean packageConfigBean) {
        BaseApplication.packageConfigBean = packageConfigBean;
    }

    public static String getdToken() {
        return dToken;
    }
}
