/*
 * The start: runs the app under Robolectric (the Android host here) against the backend stand-in.
 * Starts stubs' BackendServer on 127.0.0.1, points HttpUrl.BASE_URL at it, grants the permissions the
 * user would grant, launches StartActivity and lets the app move on by its own code, then prints the
 * screen it lands on. Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.fenrevan.xiaoji.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.fenrevan.xiaoji.android.http.HttpUrl;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.ui.mvp.start.StartActivity;
import com.fenrevan.xiaoji.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            // Set this before any launch so every app request goes to the local server.
            HttpUrl.BASE_URL = server.baseUrl();
            // Grant these up front, as a user would, so no runtime permission prompt halts the
            // start flow.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
            AppHost host = new AppHost();
            host.launch(StartActivity.class);
            host.waitFor(() -> host.top() instanceof MainActivity, 15000);
            // This condition is never true, so it always waits out the whole 1000 ms before
            // printing.
            host.waitFor(() -> false, 1000);
            System.out.println("Landed on: " + host.describe());
        } finally {
            // Runs even when launching or waiting fails, so the server never outlives the test.
            server.stop();
        }
    }
}
