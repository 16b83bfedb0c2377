/*
 * Callback whose success method receives a list of RedemptionHistoryBean; failures arrive through
 * the inherited onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.RedemptionHistoryBean;

import java.util.List;

public interface RedemptionHistoryListListener extends BaseListener {
    void onRedemptionHistoryListSuccess(List<RedemptionHistoryBean> beans);

}
