/*
 * Callback that adds a success method with no payload to the inherited onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

public interface DefaultListener extends BaseListener {
    void onSuccess();
}
