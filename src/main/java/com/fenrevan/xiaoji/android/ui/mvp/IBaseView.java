/*
 * Declares a base view contract holding a single failure callback.
 */
package com.fenrevan.xiaoji.android.ui.mvp;

/**
 * @描述 base接口
 */
public interface IBaseView {
    /**
     * Receives the failure message as plain text.
     */
    void onFailed(String msg);

}
