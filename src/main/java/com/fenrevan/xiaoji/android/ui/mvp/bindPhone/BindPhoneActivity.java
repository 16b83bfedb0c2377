/*
 * A screen where the user enters a phone number and an SMS code. It validates that input and asks
 * BindPhonePresenter either to request a code or to log in with the phone, the code and the open
 * id passed in by newInstance. The presenter answers through getCodeSuccess, bindSuccess or
 * onFailed. On success the activity records the login in shared preferences, keeps the LoginBean
 * both in BaseApplication and in preferences, and pops itself off the activity stack.
 */
package com.fenrevan.xiaoji.android.ui.mvp.bindPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.CountDownTimerUtil;
import com.fenrevan.xiaoji.android.utils.KeyboardUtil;
import com.fenrevan.xiaoji.android.utils.PhoneUtil;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;
import com.fenrevan.xiaoji.android.utils.StatusBarUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, IBindPhoneView {
    private EditText mEtPhone;
    private EditText mEtCode;
    private Button mBtnCode;
    private Button mBtnLogin;
    private ImageButton mIbCancel;
    private BindPhonePresenter presenter;
    /**
     * Open id read from the intent in initWx and passed unchanged to login; it is null if the
     * activity was started without the extra.
     */
    private String wx;

    /**
     * The extra key here must match the one read in initWx, or wx stays null.
     */
    public static void newInstance(Context context, String wx) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("wxOpenId", wx);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // initWx runs before any click can reach onClick, so wx is set by the time bindPhone is
        // called. onClick also needs presenter, which initPresenter assigns before onCreate
        // returns.
        initWx();
        initView();
        initListener();
        initPresenter();
        initData();
    }

    private void initWx() {
        wx = getIntent().getStringExtra("wxOpenId");
    }

    private void initView() {
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mBtnCode = findViewById(R.id.btn_code);
        mBtnLogin = findViewById(R.id.btn_login);
        mIbCancel = findViewById(R.id.ib_cancel);

    }

    private void initListener() {
        mBtnCode.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
    }

    private void initData() {
       StatusBarUtil.setStatusBar(this, false);
    }

    @Override
    public void onClick(View view) {
        // Checks run in order, and the first failure shows a toast and returns without contacting
        // the presenter: an empty phone, then a malformed phone, then (for login only) an empty
        // code.
        switch (view.getId()) {
            case R.id.btn_code:
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.shortShow(this, "请输入手机号");
                    return;
                } else if (!PhoneUtil.isMobileNum(phone)) {
                    ToastUtil.shortShow(this, "请输入正确的手机号");
                    return;
                } else {
                    // Re-reads and trims the field instead of reusing phone; the result is the
                    // same string.
                    presenter.getCode(this, true, mEtPhone.getText().toString().trim());
                }
                break;
            case R.id.btn_login:
                String phone1 = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtil.shortShow(this, "请输入手机号");
                    return;
                } else if (!PhoneUtil.isMobileNum(phone1)) {
                    ToastUtil.shortShow(this, "请输入正确的手机号");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.shortShow(this, "请输入验证码");
                    return;
                } else {
                    //登录
                    KeyboardUtil.hideKeyboard(this);
                    presenter.bindPhone(this, true, mEtPhone.getText().toString().trim(), mEtCode.getText().toString().trim(),wx);
                }
                break;
        }
    }

    private void initPresenter() {
        presenter = new BindPhonePresenter(this);
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.shortShow(this,"获取验证码成功,请注意查收短信");
        // A 60000 ms countdown with 1000 ms ticks gives 60 ticks on mBtnCode. It starts only after
        // the server confirms the code was sent.
        new CountDownTimerUtil(mBtnCode,60000L,1000L).start();
    }

    @Override
    public void bindSuccess(LoginBean bean) {
        ToastUtil.shortShow(this,"绑定成功");
        // The steps run in a fixed order: set the isLogin flag, publish the bean in memory,
        // persist it under loginBean, then close this screen.
        SharedPreferencesUtil.writeData(this,"isLogin",true);
        BaseApplication.setLoginBean(bean);
        SharedPreferencesUtil.saveBean(this,"loginBean",bean);
        ActivityStackUtil.getInstance().popActivity(this,true);
    }
    @Override
    public void onFailed(String msg) {
        ToastUtil.shortShow(this,msg);
    }
}
