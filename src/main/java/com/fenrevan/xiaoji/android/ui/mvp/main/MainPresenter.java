/*
 * Connects a main screen to the backend. Each public method passes its request arguments to an
 * IBase implementation together with an anonymous listener, and that listener sends the outcome
 * back to the IMainView given to the constructor. A success lands in the matching view callback,
 * in several cases with caller arguments that the listener captured, so the view gets back the
 * values it supplied. Every failure message goes to the view's onFailed. Apart from its two
 * references the presenter holds no state, so this class requires no particular order of calls.
 */
package com.fenrevan.xiaoji.android.ui.mvp.main;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.EggInfoBean;
import com.fenrevan.xiaoji.android.bean.FoodBean;
import com.fenrevan.xiaoji.android.bean.FriendBean;
import com.fenrevan.xiaoji.android.bean.SignBean;
import com.fenrevan.xiaoji.android.bean.TaskBean;
import com.fenrevan.xiaoji.android.bean.UserInfoBean;
import com.fenrevan.xiaoji.android.bean.VersionBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.EggInfoListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.FeedChickListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.FinishAdvListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.FoodDoubleListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.FoodListListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.FriendListListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.ReceiveFoodListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.SignListListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.SignTodayListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.TaskListListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.UserInfoListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.VersionListener;

import java.util.List;

public class MainPresenter {

    /**
     * Receives every result and failure; it is set once in the constructor and never replaced or
     * cleared here.
     */
    private IMainView iMainView;
    /**
     * Always a fresh BaseImpl created by the constructor, so each presenter owns its own gateway
     * and callers cannot supply a different one.
     */
    private IBase iBase;

    /**
     * The view must be non-null, because every listener callback dereferences it without a check.
     */
    public MainPresenter(IMainView iMainView) {
        this.iMainView = iMainView;
        iBase = new BaseImpl();
    }

    /**
     * isShowWindow is handed to IBase unchanged and is not echoed to the view.
     */
    public void getUserInfo(Context context, boolean isShowWindow) {
        iBase.getUserInfo(context, isShowWindow, new UserInfoListener() {
            @Override
            public void onUserInfoSuccess(UserInfoBean result) {
                iMainView.getUserInfoSuccess(result);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    public void getEggInfo(Context context, boolean isShowWindow) {
        iBase.getEggInfo(context, isShowWindow, new EggInfoListener() {
            @Override
            public void onEggInfoSuccess(EggInfoBean result) {
                iMainView.getEggInfoSuccess(result);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    public void getFoodList(Context context, boolean isShowWindow) {
        iBase.getFoodList(context, isShowWindow, new FoodListListener() {
            @Override
            public void onFoodListSuccess(List<FoodBean> result) {
                iMainView.getFoodListSuccess(result);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * isTask, isEight and position are never sent to the backend. The listener captures them and
     * returns them alongside the FoodBean, so a call made with position 3 produces
     * receiveFoodSuccess(result, isTask, isEight, 3).
     */
    public void receiveFood(Context context, boolean isShowWindow, String usrFoodId, boolean isTask, boolean isEight, int position) {
        iBase.receiveFood(context, isShowWindow, usrFoodId, new ReceiveFoodListener() {
            @Override
            public void onReceiveFoodSuccess(FoodBean result) {
                iMainView.receiveFoodSuccess(result, isTask, isEight, position);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * isShowWindow goes to IBase, while isTurn is used only on the view side as the second
     * argument of getTaskListSuccess.
     */
    public void getTaskList(Context context, boolean isShowWindow, boolean isTurn) {
        iBase.getTaskList(context, isShowWindow, new TaskListListener() {
            @Override
            public void onTaskListSuccess(List<TaskBean> result) {
                iMainView.getTaskListSuccess(result, isTurn);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    public void getSignList(Context context, boolean isShowWindow) {
        iBase.getSignList(context, isShowWindow, new SignListListener() {
            @Override
            public void onSignListSuccess(List<SignBean> result) {
                iMainView.getSignListSuccess(result);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * isDouble is both sent to the backend and echoed to the view, whereas day is only echoed;
     * signTodaySuccess receives both of them ahead of the SignBean.
     */
    public void signToday(Context context, boolean isShowWindow,  String isDouble, int day) {
        iBase.signToday(context, isShowWindow, isDouble, new SignTodayListener() {
            @Override
            public void onSignTodaySuccess(SignBean result) {
                iMainView.signTodaySuccess(isDouble, day, result);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * page and size are passed through as strings exactly as given; the presenter does no paging
     * arithmetic, so the caller must supply each page value.
     */
    public void getFriendList(Context context, boolean isShowWindow, String page, String size) {
        iBase.getFriendList(context, isShowWindow, page, size, new FriendListListener() {
            @Override
            public void onFriendListSuccess(List<FriendBean> result, FriendBean friendHelperInfo) {
                iMainView.getFriendListSuccess(result, friendHelperInfo);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * Success yields an EggInfoBean, the same type getEggInfo returns, but it is delivered through
     * submitFeedChickSuccess rather than getEggInfoSuccess.
     */
    public void submitFeedChick(Context context, boolean isShowWindow) {
        iBase.submitFeedChick(context, isShowWindow, new FeedChickListener() {
            @Override
            public void onFeedChickSuccess(EggInfoBean result) {
                iMainView.submitFeedChickSuccess(result);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * Unlike the other requests, this one takes no Context or display flag and needs only the
     * token string.
     */
    public void submitUmengToken(String token) {
        iBase.submitUmengToken(token, new DefaultListener() {
            @Override
            public void onSuccess() {
                iMainView.submitUmengSuccess();
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * code is passed to the backend as given; success carries no data, so the view learns only
     * that binding completed.
     */
    public void bindWx(Context context, boolean isShowWindow, String code) {
        iBase.bindWx(context, isShowWindow, code, new DefaultListener() {
            @Override
            public void onSuccess() {
                iMainView.bindWxSuccess();
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    public void getVersion(Context context, boolean isShowWindow, String versionName, boolean isInstall) {
        iBase.getVersion(context, isShowWindow, versionName, new VersionListener() {
            @Override
            public void onVersionSuccess(VersionBean result) {
                iMainView.getVersionSuccess(result, isInstall);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * Only failures reach the view; a successful report ends in the empty onSuccess with no view
     * callback.
     */
    public void advAdd(Context context, boolean isShowWindow, String adId, String type, String event) {
        iBase.advAdd(context, isShowWindow, adId, type, event, new DefaultListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * type is not sent to IBase. It is captured and returned with the TaskBean, so the view can
     * tell apart results of finishAdv calls made with different type values.
     */
    public void finishAdv(Context context, boolean isShowWindow, int type) {
        iBase.finishAdv(context, isShowWindow, new FinishAdvListener() {
            @Override
            public void onFinishAdvSuccess(TaskBean result) {
                iMainView.finishAdvSuccess(result, type);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }

    /**
     * The method name differs from the IBase call foodDouble and the view callback
     * foodDoubleSuccess that it maps to; foodId goes only to the backend.
     */
    public void doubleFood(Context context, boolean isShowWindow, String foodId) {
        iBase.foodDouble(context, isShowWindow, foodId, new FoodDoubleListener() {
            @Override
            public void onFoodDoubleSuccess(FoodBean result) {
                iMainView.foodDoubleSuccess(result);
            }

            @Override
            public void onFailed(String msg) {
                iMainView.onFailed(msg);
            }
        });
    }
}
