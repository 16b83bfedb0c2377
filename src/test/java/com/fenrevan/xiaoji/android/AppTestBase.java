package com.fenrevan.xiaoji.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenrevan.xiaoji.android.bean.BaseBean;
import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.http.HttpUrl;
import com.fenrevan.xiaoji.android.http.HttpUtil;
import com.fenrevan.xiaoji.android.http.net.HttpApi;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.ui.mvp.egg.EggActivity;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.ui.mvp.start.StartActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;
import com.fenrevan.xiaoji.backend.BackendServer;
import com.fenrevan.xiaoji.android.wxapi.WXEntryActivity;
import com.fenrevan.xiaoji.launcher.AppHost;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: a fresh backend stand-in per test, the app's static state reset,
 * the host that starts and closes activities, and a login through the app's own HTTP layer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;
    protected AppHost host;
    protected Application app;
    protected int userid;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        HttpUrl.BASE_URL = server.baseUrl();
        HttpApi.clearHttpApi();
        HttpUtil.clearHttpUtil();
        BaseApplication.setLoginBean(null);
        BaseApplication.setPackageBean(null);
        BaseApplication.setPackageConfigBean(null);
        ActivityStackUtil.getInstance().removeAllActivity();
        MainActivity.instance = null;
        EggActivity.instance = null;
        TTRewardVideoAd.skipNext = false;
        app = RuntimeEnvironment.getApplication();
        host = new AppHost();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs a phone in through HttpUtil and keeps the login as LoginActivity does. */
    protected LoginBean login(String phone) {
        HttpUtil.getInstance().getCode(phone).blockingFirst();
        BaseBean answer = HttpUtil.getInstance().login(phone, server.smsCode(phone), "").blockingFirst();
        LoginBean bean = new Gson().fromJson(new Gson().toJson(answer.getData()), LoginBean.class);
        SharedPreferencesUtil.writeData(app, "isLogin", true);
        SharedPreferencesUtil.saveBean(app, "loginBean", bean);
        BaseApplication.setLoginBean(bean);
        return bean;
    }

    /** Signs the phone in, starts the app and waits for the farm to show that user's data. */
    protected MainActivity farm(String phone) {
        userid = login(phone).getUserid();
        host.launch(StartActivity.class);
        MainActivity main = awaitTop(MainActivity.class);
        await(() -> text(main, R.id.tv_egg_percent).equals("0%"));
        return main;
    }

    /** WeChat answers a SendAuth request: it starts WXEntryActivity with the reply, signed as WeChat signs it. */
    protected void wechatReplies(String authCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = authCode;
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        host.launch(intent);
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    protected void await(BooleanSupplier condition) {
        assertTrue("timed out on " + host.describe() + ", toast " + toast(), host.waitFor(condition, 10000));
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap: only on a view the user can tap. */
    protected void click(View view) {
        assertTrue("not clickable: " + view, view.isClickable() && view.isEnabled() && view.isShown());
        view.performClick();
        host.settle();
    }

    /** Lets that much time pass on the main thread's clock (timers, animations), then settles. */
    protected void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        host.settle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The laid-out row of a list at that position. */
    protected static View row(View list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void awaitToast(String text) {
        await(() -> ShadowToast.showedToast(text));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T awaitTop(Class<T> cls) {
        await(() -> cls.isInstance(host.top()));
        return (T) host.top();
    }
}
