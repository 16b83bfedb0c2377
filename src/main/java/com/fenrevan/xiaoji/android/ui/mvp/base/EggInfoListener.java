/*
 * Callback whose success method receives one EggInfoBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.EggInfoBean;

public interface EggInfoListener extends BaseListener {
    void onEggInfoSuccess(EggInfoBean eggInfoBean);
}
