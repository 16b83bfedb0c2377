/*
 * Routes a message's JumpDOBean to a page. Source "web" opens the bean's value in WebviewActivity
 * under the given title. Source "app" maps the key to one of six activities. Any other source, a
 * null key, or an unknown key does nothing.
 */
package com.fenrevan.xiaoji.android.utils;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.JumpDOBean;
import com.fenrevan.xiaoji.android.ui.mvp.classroom.ClassroomActivity;
import com.fenrevan.xiaoji.android.ui.mvp.invite.InviteActivity;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.ui.mvp.mine.MineActivity;
import com.fenrevan.xiaoji.android.ui.mvp.raiders.RaidersActivity;
import com.fenrevan.xiaoji.android.ui.mvp.redemptionhistory.RedemptionHistoryActivity;
import com.fenrevan.xiaoji.android.ui.mvp.webview.WebviewActivity;

/**
 * 消息跳转：source 为 "web" 时打开 value 链接；为 "app" 时按 key 打开页面
 */
public class JumpToWhich {

    public static void jumpToWhich(Context context, JumpDOBean bean, String title) {
        // Putting the constant first means a null source falls through both branches without
        // throwing.
        if ("web".equals(bean.getSource())) {
            WebviewActivity.newInstance(context, bean.getValue(), title);
        } else if ("app".equals(bean.getSource()) && bean.getKey() != null) {
            switch (bean.getKey()) {
                case "main":
                    MainActivity.newInstance(context);
                    break;
                case "mine":
                    MineActivity.newInstance(context);
                    break;
                case "classroom":
                    ClassroomActivity.newInstance(context);
                    break;
                case "invite":
                    InviteActivity.newInstance(context);
                    break;
                case "raiders":
                    RaidersActivity.newInstance(context);
                    break;
                case "history":
                    RedemptionHistoryActivity.newInstance(context);
                    break;
                default:
                    break;
            }
        }
    }
}
