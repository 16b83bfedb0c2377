/*
 * Adapts MyExpObserver for callers that want the data field as JSON text and parse it themselves.
 * onMyNext(BaseBean) is final, so subclasses cannot skip this conversion.
 */
package com.fenrevan.xiaoji.android.http.net;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.BaseBean;
import com.google.gson.Gson;

/**
 * 接口回调：成功时把 data 转成 json 交给 onMyNext（无数据时为空串）
 */
public abstract class MyObserver<T> extends MyExpObserver<T> {

    public MyObserver() {
    }

    public MyObserver(Context context, boolean isLoading) {
        super(context, isLoading);
    }

    @Override
    public final void onMyNext(BaseBean baseBean) {
        // Only data is converted; data2 is not passed on to the subclass.
        onMyNext(baseBean.getData() == null ? "" : new Gson().toJson(baseBean.getData()));
    }

    public abstract void onMyNext(String json);
}
