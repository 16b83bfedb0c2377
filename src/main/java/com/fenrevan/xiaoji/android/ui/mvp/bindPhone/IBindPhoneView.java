/*
 * View contract extending IBaseView with two callbacks: one without arguments, one taking a
 * LoginBean.
 */
package com.fenrevan.xiaoji.android.ui.mvp.bindPhone;

import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

public interface IBindPhoneView extends IBaseView {

    void getCodeSuccess();

    void bindSuccess(LoginBean bean);
}
