/*
 * Callback whose success method receives one OrderBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.OrderBean;

public interface SubmitOrderListener extends BaseListener {

    void onSubmitOrderSuccess(OrderBean orderBean);
}
