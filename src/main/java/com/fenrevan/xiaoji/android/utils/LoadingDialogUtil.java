/*
 * Singleton that shows at most one non-cancelable "加载中..." progress dialog at a time. Showing a
 * new dialog first dismisses the previous one, and dismissing clears the reference.
 */
package com.fenrevan.xiaoji.android.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框
 */
public class LoadingDialogUtil {

    private static LoadingDialogUtil instance;
    private ProgressDialog dialog;

    public static synchronized LoadingDialogUtil getInstance() {
        if (instance == null) {
            instance = new LoadingDialogUtil();
        }
        return instance;
    }

    public void showLoadingDialog(Context context) {
        dismissLoadingDialog();
        // Returns without showing anything for an activity that is finishing, so no dialog is
        // attached to a closing page.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is cleared even if the dialog was not showing, so the next call starts
        // fresh.
        dialog = null;
    }
}
