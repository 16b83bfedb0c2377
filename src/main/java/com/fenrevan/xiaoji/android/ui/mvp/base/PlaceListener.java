/*
 * Callback whose success method receives a list of PlaceBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.PlaceBean;

import java.util.List;

public interface PlaceListener extends BaseListener {
    void onPlaceSuccess(List<PlaceBean> beans);
}
