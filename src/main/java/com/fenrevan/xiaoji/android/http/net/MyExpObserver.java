/*
 * Gives every request the same callback shape. A loading dialog appears on subscribe and is hidden
 * on the first terminal event, and each result is routed by its code.
 */
package com.fenrevan.xiaoji.android.http.net;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenrevan.xiaoji.android.bean.BaseBean;
import com.fenrevan.xiaoji.android.utils.LoadingDialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口回调：code 为 200 时把整个 BaseBean 交给 onMyNext，否则把 msg 交给 onMyFailed；
 * 传入 context 且 isLoading 时显示加载框
 */
public abstract class MyExpObserver<T> implements Observer<T> {

    public static final int SUCCESS_CODE = 200;

    protected ObjectMapper objectMapper = new ObjectMapper();
    private Context context;
    private boolean isLoading;

    public MyExpObserver() {
    }

    public MyExpObserver(Context context, boolean isLoading) {
        this.context = context;
        this.isLoading = isLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The no-argument constructor leaves context null, so observers built that way never show
        // a dialog.
        if (context != null && isLoading) {
            LoadingDialogUtil.getInstance().showLoadingDialog(context);
        }
    }

    @Override
    public void onNext(T t) {
        dismissLoading();
        // The cast assumes the stream emits BaseBean; any other T throws ClassCastException here.
        BaseBean baseBean = (BaseBean) t;
        if (baseBean != null && baseBean.getCode() == SUCCESS_CODE) {
            onMyNext(baseBean);
        } else {
            // A non-200 response whose msg is null passes null to onMyFailed.
            onMyFailed(baseBean == null ? "数据出错" : baseBean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        // Network, timeout and parse failures all end in one fixed message. The underlying cause
        // appears only in the printed stack trace.
        e.printStackTrace();
        onMyFailed("网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (context != null && isLoading) {
            LoadingDialogUtil.getInstance().dismissLoadingDialog();
        }
    }

    public abstract void onMyNext(BaseBean baseBean);

    public abstract void onMyFailed(String error);
}
