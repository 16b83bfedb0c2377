/*
 * Callback whose success method also receives one EggInfoBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.EggInfoBean;

public interface FeedChickListener extends BaseListener {
    void onFeedChickSuccess(EggInfoBean eggInfoBean);
}
