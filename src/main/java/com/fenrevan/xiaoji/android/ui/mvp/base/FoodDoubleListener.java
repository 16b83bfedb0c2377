/*
 * Callback whose success method receives one FoodBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.FoodBean;

public interface FoodDoubleListener extends BaseListener {
    void onFoodDoubleSuccess(FoodBean bean);
}
