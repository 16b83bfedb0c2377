/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. Only a successful SendAuth response is
 * acted on. Cancelled or denied responses and requests just finish. Every callback finishes the
 * activity, so it never stays on screen.
 */
package com.fenrevan.xiaoji.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：授权成功后把 code 以广播 "bindWX"（DataWX）发给登录页/首页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a package config the app id is empty, but the API object is still created and
        // the intent still handled.
        String wxAppid = BaseApplication.getPackageConfigBean() == null ? "" : BaseApplication.getPackageConfigBean().getWx_appid();
        api = WXAPIFactory.createWXAPI(this, wxAppid);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent("bindWX");
            intent.setPackage(getPackageName());
            intent.putExtra("DataWX", ((SendAuth.Resp) baseResp).code);
            sendBroadcast(intent);
        }
        finish();
    }
}
