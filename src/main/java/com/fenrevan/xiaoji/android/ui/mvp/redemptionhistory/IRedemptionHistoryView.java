/*
 * Callback that the redemption history screen implements to receive a loaded list; failures arrive
 * through the inherited onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.redemptionhistory;

import com.fenrevan.xiaoji.android.bean.RedemptionHistoryBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

import java.util.List;

public interface IRedemptionHistoryView extends IBaseView {
    void getRedemptionHistoryListSuccess(List<RedemptionHistoryBean> list);

}
