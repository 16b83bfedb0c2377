/*
 * Drives the sign-in screens through Robolectric against the in-memory backend: tests reach
 * LoginActivity from a logged-out MainActivity, type and tap, then check toasts, the top activity,
 * saved preferences and what the server holds. Phone and WeChat login both end with a token kept
 * in BaseApplication and SharedPreferences, and the profile test logs in first.
 */
package com.fenrevan.xiaoji.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.ui.mvp.bindPhone.BindPhoneActivity;
import com.fenrevan.xiaoji.android.ui.mvp.complete.CompleteActivity;
import com.fenrevan.xiaoji.android.ui.mvp.login.LoginActivity;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.ui.mvp.raiders.RaidersActivity;
import com.fenrevan.xiaoji.android.ui.mvp.start.StartActivity;
import com.fenrevan.xiaoji.android.ui.mvp.webview.WebviewActivity;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

/** Signing in. */
public class SignInTest extends AppTestBase {

    private static final String PHONE = "13800138000";

    /**
     * Goes through the splash screen and waits for main; nothing in these tests logs in before it,
     * so main's taps lead to the login screen.
     */
    private MainActivity startLoggedOut() {
        host.launch(StartActivity.class);
        return awaitTop(MainActivity.class);
    }

    private LoginActivity openLogin() {
        click(startLoggedOut(), R.id.ib_head);
        return awaitTop(LoginActivity.class);
    }


    @Test
    public void loggedOutTapsOpenLoginWithTheirTypeAndRulesOpenRaiders() {
        MainActivity main = startLoggedOut();
        // Each row is a view id and the type extra the login screen must receive for it, e.g. the
        // fodder counter gives 4; cancel returns to main before the next tap, and only the rules
        // button opens a page without login.
        int[][] taps = {{R.id.ib_head, 1}, {R.id.ib_friend, 2}, {R.id.ib_get_fodder, 3}, {R.id.fl_fodder_num, 4},
                {R.id.ib_egg_box, 5}, {R.id.fl_wheat_one, 6}, {R.id.fl_wheat_two, 7}, {R.id.fl_wheat_three, 8}};
        for (int[] tap : taps) {
            click(main, tap[0]);
            LoginActivity login = awaitTop(LoginActivity.class);
            assertEquals(tap[1], login.getIntent().getIntExtra("type", 0));
            click(login, R.id.ib_cancel);
            awaitTop(MainActivity.class);
        }
        click(main, R.id.ib_rule);
        awaitTop(RaidersActivity.class);
    }

    @Test
    public void codeButtonChecksThePhoneThenSendsAndCountsDown() {
        LoginActivity login = openLogin();
        // An empty phone and then a short one are rejected by toast before any code request.
        click(login, R.id.btn_code);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_phone, "12345");
        click(login, R.id.btn_code);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_code);
        awaitToast("获取验证码成功，请注意查收");
        // The server keeps the last four-digit code per mobile, so the test reads it instead of an
        // SMS.
        assertNotNull(server.smsCode(PHONE));
        Button code = login.findViewById(R.id.btn_code);
        assertTrue(code.getText().toString().endsWith("s后重新获取"));
        assertFalse(code.isClickable());
        // Moves the main looper's clock 61 s ahead without real waiting, so the countdown's
        // delayed updates all run and the button resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", code.getText().toString());
        assertTrue(code.isClickable());
    }

    @Test
    public void phoneLoginChecksEachFieldThenLogsInAndMainShowsTheUser() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_phone, "1380013800");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        click(login, R.id.btn_code);
        awaitToast("获取验证码成功，请注意查收");
        // Types a code that cannot match: if the sent code is 0000 it types 1111, otherwise 0000,
        // so the server answers with its wrong-code message.
        type(login, R.id.et_code, "0000".equals(server.smsCode(PHONE)) ? "1111" : "0000");
        click(login, R.id.btn_login);
        assertEquals("请勾选同意用户协议、隐私政策", toast());
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        awaitToast("验证码错误");

        type(login, R.id.et_code, server.smsCode(PHONE));
        click(login, R.id.btn_login);
        CompleteActivity complete = awaitTop(CompleteActivity.class);
        // Login must persist both the flag and the bean, and the saved bean must match the one
        // held in memory.
        assertTrue((boolean) SharedPreferencesUtil.getData(app, "isLogin", false));
        LoginBean saved = (LoginBean) SharedPreferencesUtil.getBean(app, "loginBean");
        assertEquals(BaseApplication.getLoginBean().getUserid(), saved.getUserid());

        click(complete, R.id.ll_tg);
        MainActivity main = awaitTop(MainActivity.class);
        // The server gives each new user floating fodder of 20, 30 and 50 g and zero laying
        // progress, so the third slot shows 50g and the percentage 0%; await covers the async
        // load.
        await(() -> text(main, R.id.stv_wheat_three_num).equals("50g"));
        await(() -> text(main, R.id.tv_egg_percent).equals("0%"));
    }

    @Test
    public void wechatLoginOfANewAccountBindsAPhoneThenLogsInDirectly() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_wx);
        // Without the phone-state permission the WeChat button only toasts; after the grant the
        // login screen stays open for the authorisation reply.
        assertEquals("您未开启所需权限，部分功能将不可用哦", toast());
        grant(Manifest.permission.READ_PHONE_STATE);
        click(login, R.id.btn_wx);
        assertFalse(login.isFinishing());

        wechatReplies("auth1");
        BindPhoneActivity bind = awaitTop(BindPhoneActivity.class);
        // The server forms the openid as the letter o plus the auth code, so auth1 gives oauth1,
        // held as pending until a phone login binds it.
        assertEquals("oauth1", bind.getIntent().getStringExtra("wxOpenId"));
        type(bind, R.id.et_phone, PHONE);
        click(bind, R.id.btn_code);
        awaitToast("获取验证码成功,请注意查收短信");
        type(bind, R.id.et_code, server.smsCode(PHONE));
        click(bind, R.id.btn_login);
        awaitTop(MainActivity.class);
        int userid = BaseApplication.getLoginBean().getUserid();
        assertTrue((boolean) SharedPreferencesUtil.getData(app, "isLogin", false));

        // Clearing the in-memory bean makes the head tap open login again; the same auth code now
        // maps to a bound openid, so the server returns a full login and the screen finishes
        // without binding.
        BaseApplication.setLoginBean(null);
        login = openLoginFromMain();
        wechatReplies("auth1");
        awaitTop(MainActivity.class);
        assertEquals(userid, BaseApplication.getLoginBean().getUserid());
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(login.isDestroyed());
    }

    /**
     * Taps the head on whatever activity is on top, for use once main is already showing.
     */
    private LoginActivity openLoginFromMain() {
        click(host.top(), R.id.ib_head);
        return awaitTop(LoginActivity.class);
    }

    @Test
    public void completeProfileChecksAvatarThenNicknameThenSavesBoth() throws Exception {
        login(PHONE);
        CompleteActivity complete = (CompleteActivity) host.launch(CompleteActivity.class);
        click(complete, R.id.btn_in);
        assertEquals("请选择头像", toast());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(complete, R.id.ib_head);
        // The head tap starts an outside picker that the host records rather than runs; the test
        // answers it with a 40×40 JPEG written to the cache dir.
        assertEquals(Intent.ACTION_GET_CONTENT, host.externalIntents.get(0).intent.getAction());
        File picture = new File(app.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        host.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> ReflectionHelpers.getField(complete, "picPath") != null);
        click(complete, R.id.btn_in);
        assertEquals("请输入昵称", toast());
        type(complete, R.id.et_nickname, "小鸡主人");
        click(complete, R.id.btn_in);
        // Waits for the screen to close and the face request to arrive together; the faceurl must
        // be one the server's upload endpoint handed out under files/.
        await(() -> complete.isDestroyed() && !server.records("user/face/set").isEmpty());
        Map<String, String> face = server.records("user/face/set").get(0);
        assertTrue(face.get("faceurl").startsWith(server.baseUrl() + "files/"));
        assertEquals("小鸡主人", server.records("user/nickname/set").get(0).get("nickname"));
    }

    @Test
    public void agreementAndPrivacyLinksOpenThePackagesPages() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_user_service);
        WebviewActivity page = awaitTop(WebviewActivity.class);
        // Both URLs come from the package info the server sends: page/licence and page/privacy
        // under its base URL.
        assertEquals(server.baseUrl() + "page/licence", shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
        click(page, R.id.fl_back);
        click(awaitTop(LoginActivity.class), R.id.tv_secret_service);
        page = awaitTop(WebviewActivity.class);
        assertEquals(server.baseUrl() + "page/privacy", shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }
}
