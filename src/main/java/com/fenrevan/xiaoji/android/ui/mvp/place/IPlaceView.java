/*
 * View contract that adds to IBaseView a callback receiving the loaded list of PlaceBean entries.
 */
package com.fenrevan.xiaoji.android.ui.mvp.place;

import com.fenrevan.xiaoji.android.bean.PlaceBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

import java.util.List;

public interface IPlaceView extends IBaseView {

    void getPlaceSuccess(List<PlaceBean> placeBeans);
}
