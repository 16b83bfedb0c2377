/*
 * Launches the app from StartActivity against the in-memory backend and checks that each path,
 * with or without a splash ad, with bad config or no server, ends on a single MainActivity, and
 * which device and ad events the server records.
 */
package com.fenrevan.xiaoji.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.ui.mvp.start.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Launching the app. */
public class StartTest extends AppTestBase {

    @Test
    public void launchReportsDeviceLoadsPackageAndLandsOnMain() {
        host.launch(StartActivity.class);
        awaitTop(MainActivity.class);
        await(() -> server.records("oper/device").size() == 1);
        assertEquals("", server.records("oper/device").get(0).get("oaid"));
        assertEquals("wx_xiaoji_app", BaseApplication.getPackageConfigBean().getWx_appid());
        // Splash is off in the server's default package config, so no ad event is sent.
        assertTrue(server.records("outerAdv/oper/add").isEmpty());
    }

    @Test
    public void splashOpenShowsTheAdThenGoesOn() {
        server.setPackageConfig(1, 0, 60, "wx_test");
        // The first ad event fails with the busy toast, yet the server records it before failing,
        // so two records are expected below.
        server.failNext("outerAdv/oper/add");
        host.launch(StartActivity.class);
        awaitToast("服务器繁忙，请稍后重试");
        assertTrue(host.top() instanceof StartActivity);
        // The splash ad reports time over 5 s after its listener is set, which moves the app on to
        // main.
        pass(5);
        awaitTop(MainActivity.class);
        await(() -> server.records("outerAdv/oper/add").size() == 2);
        Set<String> events = new HashSet<>();
        for (Map<String, String> record : server.records("outerAdv/oper/add")) {
            events.add(record.get("event"));
        }
        assertEquals(Set.of("show", "complete"), events);
    }

    @Test
    public void emptyOrBrokenConfigStillLandsOnMain() {
        server.setPackageConfigText("");
        host.launch(StartActivity.class);
        awaitTop(MainActivity.class);
        server.setPackageConfigText("{oops");
        host.launch(StartActivity.class);
        // The second launch opens another main on top, hence two.
        await(() -> host.all(MainActivity.class).size() == 2);
    }

    @Test
    public void serverDownToastsAndStillLandsOnMainOnce() {
        server.stop();
        host.launch(StartActivity.class);
        awaitTop(MainActivity.class);
        assertTrue(ShadowToast.showedToast("网络连接失败，请稍后重试"));
        // A condition that never holds just waits 300 ms for late callbacks; then main must exist
        // once and no splash remain.
        host.waitFor(() -> false, 300);
        assertEquals(1, host.all(MainActivity.class).size());
        assertTrue(host.all(StartActivity.class).isEmpty());
    }
}
