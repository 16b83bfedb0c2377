/*
 * Declares the callbacks a main screen implements to receive results from MainPresenter. There is
 * one callback per remote operation, each taking the decoded result plus any values the caller
 * asked to have echoed back. Failures are not declared here; the presenter reports them through
 * onFailed, which this interface inherits from IBaseView.
 */
package com.fenrevan.xiaoji.android.ui.mvp.main;

import com.fenrevan.xiaoji.android.bean.EggInfoBean;
import com.fenrevan.xiaoji.android.bean.FoodBean;
import com.fenrevan.xiaoji.android.bean.FriendBean;
import com.fenrevan.xiaoji.android.bean.SignBean;
import com.fenrevan.xiaoji.android.bean.TaskBean;
import com.fenrevan.xiaoji.android.bean.UserInfoBean;
import com.fenrevan.xiaoji.android.bean.VersionBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

import java.util.List;

public interface IMainView extends IBaseView {

    void getUserInfoSuccess(UserInfoBean result);

    void getEggInfoSuccess(EggInfoBean result);

    void getFoodListSuccess(List<FoodBean> result);

    /**
     * The flag comes from the isTurn argument of MainPresenter.getTaskList, not from that method's
     * own isShowWindow parameter.
     */
    void getTaskListSuccess(List<TaskBean> result, boolean isShowWindow);

    void getSignListSuccess(List<SignBean> result);

    void signTodaySuccess(String isDouble, int day, SignBean result);

    void getFriendListSuccess(List<FriendBean> result, FriendBean friendHelperInfo);

    void submitFeedChickSuccess(EggInfoBean result);

    void bindWxSuccess();

    void submitUmengSuccess();

    void getVersionSuccess(VersionBean result, boolean isInstall);

    void finishAdvSuccess(TaskBean result, int type);

    void foodDoubleSuccess(FoodBean result);

    void receiveFoodSuccess(FoodBean result, boolean isTask, boolean isEight, int position);
}
