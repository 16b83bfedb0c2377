/*
 * Callback whose updateAddressSuccess takes no arguments; failures arrive through inherited
 * onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

public interface UpdateAddressListener extends BaseListener {
    void updateAddressSuccess();
}
