/*
 * Callback whose deleteAddressSuccess takes no arguments; failures arrive through inherited
 * onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

public interface DeleteAddressListener extends BaseListener {
    void deleteAddressSuccess();
}
