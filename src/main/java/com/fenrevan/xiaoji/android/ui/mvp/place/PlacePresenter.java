/*
 * Fetches place data through a BaseImpl and hands the result to the view. A successful fetch
 * passes the list of PlaceBean to getPlaceSuccess, and a failure passes its message to onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.place;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.PlaceBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.PlaceListener;

import java.util.List;

public class PlacePresenter {
    private IPlaceView iPlaceView;
    private IBase iBase;

    public PlacePresenter(IPlaceView iPlaceView) {
        this.iPlaceView = iPlaceView;
        iBase = new BaseImpl();
    }

    /**
     * isLoading is passed unchanged to the base layer, and results arrive only through the
     * listener callbacks.
     */
    public void getPlace(Context context, boolean isLoading) {
        iBase.getPlace(context, isLoading, new PlaceListener() {
            @Override
            public void onPlaceSuccess(List<PlaceBean> placeBeans) {
                iPlaceView.getPlaceSuccess(placeBeans);
            }

            @Override
            public void onFailed(String msg) {
                iPlaceView.onFailed(msg);
            }
        });
    }
}
