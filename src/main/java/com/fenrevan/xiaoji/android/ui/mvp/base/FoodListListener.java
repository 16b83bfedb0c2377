/*
 * Callback whose success method receives a list of FoodBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.FoodBean;

import java.util.List;

public interface FoodListListener extends BaseListener {
    void onFoodListSuccess(List<FoodBean> beans);
}
