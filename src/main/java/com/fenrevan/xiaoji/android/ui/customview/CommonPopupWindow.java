/*
 * Base class for popups. The constructor inflates the layout without a parent and wraps it in a
 * focusable PopupWindow of the given size. It then calls initView, initEvent and initWindow in
 * that order. Subclasses reach the content view and the window through the getters.
 */
package com.fenrevan.xiaoji.android.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗：加载布局后依次调用 initView、initEvent、initWindow
 */
public abstract class CommonPopupWindow {

    private final View contentView;
    private final PopupWindow popupWindow;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        popupWindow = new PopupWindow(contentView, width, height, true);
        // These calls run inside the base constructor, before a subclass's field initializers and
        // constructor body. Overrides can therefore use getContentView, but not subclass fields
        // that are set in the subclass constructor.
        initView();
        initEvent();
        initWindow();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    protected void initWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
