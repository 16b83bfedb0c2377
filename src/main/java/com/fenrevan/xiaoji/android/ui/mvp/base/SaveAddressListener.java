/*
 * Callback whose saveAddressSuccess takes no arguments; failures arrive through inherited
 * onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

public interface SaveAddressListener extends BaseListener {
    void saveAddressSuccess();
}
