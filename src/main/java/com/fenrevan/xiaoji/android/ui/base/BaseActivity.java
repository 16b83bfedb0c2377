package com.fenrevan.xiaoji.android.ui.base;

import android.app.Activity;
import android.os.Bundle;

import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;

/**
 * Registers each activity with the ActivityStackUtil list when it is created, and removes it when
 * it is destroyed.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackUtil.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Passes false because the activity is already being destroyed and needs no further finish
        // call.
        ActivityStackUtil.getInstance().popActivity(this, false);
        super.onDestroy();
    }
}
