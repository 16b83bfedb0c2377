/*
 * Callback whose success method receives a single FoodBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.FoodBean;

public interface ReceiveFoodListener extends BaseListener {
    void onReceiveFoodSuccess(FoodBean bean);
}
