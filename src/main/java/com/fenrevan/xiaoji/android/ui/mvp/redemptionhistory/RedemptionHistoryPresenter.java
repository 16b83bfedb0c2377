/*
 * Passes redemption history requests from a view to a data layer and sends the outcome back. The
 * constructor creates its own BaseImpl. Each call to getRedemptionHistoryList passes an anonymous
 * listener that maps success to getRedemptionHistoryListSuccess and failure to onFailed on the
 * same view.
 */
package com.fenrevan.xiaoji.android.ui.mvp.redemptionhistory;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.RedemptionHistoryBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.RedemptionHistoryListListener;

import java.util.List;

public class RedemptionHistoryPresenter {
    private IRedemptionHistoryView iRedemptionHistoryView;
    private IBase iBase;

    public RedemptionHistoryPresenter(IRedemptionHistoryView iRedemptionHistoryView) {
        this.iRedemptionHistoryView = iRedemptionHistoryView;
        this.iBase = new BaseImpl();
    }

    /**
     * All arguments go to BaseImpl unchanged, with the paging values kept as strings.
     */
    public void getRedemptionHistoryList(Context context, boolean isShow, String pageIndex, String pageSize) {
        iBase.getRedemptionHistoryList(context, isShow, pageIndex, pageSize, new RedemptionHistoryListListener() {
            @Override
            public void onRedemptionHistoryListSuccess(List<RedemptionHistoryBean> list) {
                // The list is handed on as received, with no filtering or null check.
                iRedemptionHistoryView.getRedemptionHistoryListSuccess(list);
            }

            @Override
            public void onFailed(String message) {
                iRedemptionHistoryView.onFailed(message);
            }
        });
    }

}
