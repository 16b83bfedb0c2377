/*
 * Lazily created singleton that keeps a list of open activities in the order they were added.
 * BaseActivity adds itself on create and removes itself on destroy. popActivity can also finish
 * the page, and removeAllActivity finishes every page still in the list.
 */
package com.fenrevan.xiaoji.android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的页面栈
 */
public class ActivityStackUtil {

    private static ActivityStackUtil instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStackUtil getInstance() {
        if (instance == null) {
            instance = new ActivityStackUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 移出栈，isFinish 时关闭页面
     */
    public void popActivity(Activity activity, boolean isFinish) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        // The isFinishing check skips pages that are already closing, so finish is not called
        // twice.
        if (isFinish && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭全部页面
     */
    public void removeAllActivity() {
        // Iterates over a copy because popActivity removes entries from the list; removing from
        // the list while looping over it would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            popActivity(activity, true);
        }
    }
}
