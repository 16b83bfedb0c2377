/*
 * Shows msg as a short or long toast. Toast.makeText needs a Looper thread, normally the main
 * thread.
 */
package com.fenrevan.xiaoji.android.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void shortShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void longShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
