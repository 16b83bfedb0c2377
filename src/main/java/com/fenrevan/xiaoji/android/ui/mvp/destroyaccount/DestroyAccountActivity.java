/*
 * Collects a name, phone number and cancellation reason, checks them, and sends them as one text
 * through DestroyAccountPresenter. The activity acts as a TextWatcher on all three fields and
 * makes the submit button clickable and green only while each trimmed field is non-empty. On click
 * it checks the fields again in order and stops at the first failure with a toast. The presenter
 * answers through destroyAccountSuccess, which closes the screen, or onFailed, which shows the
 * message.
 */
package com.fenrevan.xiaoji.android.ui.mvp.destroyaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.KeyboardUtil;
import com.fenrevan.xiaoji.android.utils.PhoneUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;

public class DestroyAccountActivity extends BaseActivity implements IDestoryAccountView, TextWatcher {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_tip)
    EditText etTip;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in onCreate; every submission goes through it.
     */
    private DestroyAccountPresenter presenter;

    /**
     * Starts the screen from any Context; the Intent carries no extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, DestroyAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destroy_account);
        // Must follow setContentView and come before the init methods, since they use the bound
        // fields.
        ButterKnife.bind(this);
        // The presenter has to exist before a click can reach presenter.destroyAccount.
        initPresenter();
        initListener();
        initData();
    }

    @OnClick({R.id.fl_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                 KeyboardUtil.hideKeyboard(this);
                 //销毁当前activity
                 ActivityStackUtil.getInstance().popActivity(this, true);
                 break;
            case R.id.btn_submit:
                // Checks run in this order: name, phone present, phone format, then reason. The
                // first one that fails shows its toast and returns without submitting.
                String name = etName.getText().toString().trim();
                if(TextUtils.isEmpty(name)) {
                    ToastUtil.shortShow(this, "请输入您的姓名");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)) {
                    ToastUtil.shortShow(this, "请输入您的手机号");
                    return;
                }
                // A non-empty number that PhoneUtil.isMobileNum rejects also blocks submission;
                // the button watcher checks only that the field is non-empty.
                if(!PhoneUtil.isMobileNum(phone)) {
                    ToastUtil.shortShow(this, "请输入正确的手机号");
                    return;
                }
                String tip = etTip.getText().toString().trim();
                if(TextUtils.isEmpty(tip)) {
                    ToastUtil.shortShow(this, "请输入您的注销理由");
                    return;
                }
                KeyboardUtil.hideKeyboard(this);
                //提交信息
                String content = "注销账户提交信息："+"姓名："+name+",手机号："+phone+",注销理由："+tip;
                // The three values travel as one labelled string. For example, name "Li", phone P
                // and reason "moving" give "注销账户提交信息：姓名：Li,手机号：P,注销理由：moving". The true flag is
                // passed to submitFeedback as isShow.
                presenter.destroyAccount(this, true, content);
                break;
        }
    }

    private void initPresenter() {
        presenter = new DestroyAccountPresenter(this);
    }

    private void initListener() {
        etName.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        etTip.addTextChangedListener(this);
    }

    private void initData() {
        tvTitle.setText("注销申请");
        // All fields start empty, so the button starts unclickable until onTextChanged sees all
        // three filled.
        btnSubmit.setClickable(false);
    }

    @Override
    public void destroyAccountSuccess() {
        ToastUtil.shortShow(this, "提交成功");
        //销毁当前activity
        ActivityStackUtil.getInstance().popActivity(this, true);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.shortShow(this, msg);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after an edit to any of the three fields and re-reads all three, so it does not
        // matter which field changed. A name of only spaces trims to empty and keeps the button
        // gray.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String tip = etTip.getText().toString().trim();
        if(name.length() > 0 && phone.length() > 0 && tip.length() > 0) {
            btnSubmit.setClickable(true);
            btnSubmit.setBackgroundResource(R.drawable.base_btn_green_22);
        } else {
            btnSubmit.setClickable(false);
            btnSubmit.setBackgroundResource(R.drawable.base_btn_gray_22);
        }
    }

    /**
     * Required by TextWatcher; the state is updated only in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
