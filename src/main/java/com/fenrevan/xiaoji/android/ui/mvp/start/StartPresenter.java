/*
 * Thin presenter for the splash screen. Each method makes one call on a BaseImpl held as IBase and
 * forwards the listener's result to the IStartView given in the constructor. Failures of every
 * request go to onFailed. A failed package request is also turned into getPackageSuccess(null) so
 * the view still moves on. A successful ad-event report is ignored.
 */
package com.fenrevan.xiaoji.android.ui.mvp.start;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.ConfigBean;
import com.fenrevan.xiaoji.android.bean.PackageBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.ConfigListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.PackageListener;

import java.util.List;

/**
 * 闪屏页持续者类
 */

public class StartPresenter {

    /**
     * Receives every callback. It is set once, in the constructor.
     */
    private IStartView iStartView;
    private IBase iBase;

    public StartPresenter(IStartView iStartView){
        this.iStartView = iStartView;
        // Each presenter creates its own BaseImpl.
        iBase = new BaseImpl();
    }

    /**
     * 获取配置
     */
    public void getConfig(){
        iBase.getConfig(new ConfigListener() {
            @Override
            public void onConfigSuccess(List<ConfigBean> response) {
                // The config list is passed through unchanged, including null.
                iStartView.getConfigSuccess(response);
            }

            @Override
            public void onFailed(String msg) {
                iStartView.onFailed(msg);
            }
        });
    }

    /**
     * 获取包信息
     */
    public void getPackage(){
        iBase.getPackage(new PackageListener() {
            @Override
            public void onPackageSuccess(PackageBean response) {
                iStartView.getPackageSuccess(response);
            }

            @Override
            public void onFailed(String msg) {
                // The toast is shown first. The null package then lets the view fall through to
                // navigation.
                iStartView.onFailed(msg);
                //没有包信息，照常进入首页
                iStartView.getPackageSuccess(null);
            }
        });
    }

    /**
     * 提交激活设备
     */
    public void submitDevice(String machine, String m, String mac,
                             String imei, String oaid, String uuid,
                             String android_id, String open_udid){
        // Arguments are forwarded in the same order. Success only notifies the view and carries no
        // data.
        iBase.submitDevice(machine , m, mac,
                imei, oaid, uuid,
                android_id, open_udid, new DefaultListener() {
                    @Override
                    public void onSuccess() {
                        iStartView.submitDeviceSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {
                        iStartView.onFailed(msg);
                    }
                });
    }

    /**
     * 广告记录
     */
    public void advAdd(Context context, boolean isLoading, String ad_id, String group_id, String event){
        // isLoading, group_id and event go straight to IBase. Success needs no view update.
        iBase.advAdd(context, isLoading, ad_id, group_id, event, new DefaultListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String msg) {
                iStartView.onFailed(msg);
            }
        });
    }
}
