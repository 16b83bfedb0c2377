/*
 * Root callback type with one failure method that takes a message string.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

public interface BaseListener {
    void onFailed(String msg);
}
