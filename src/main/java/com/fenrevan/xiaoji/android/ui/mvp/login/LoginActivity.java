/*
 * Phone-number login screen, offering an SMS code or WeChat authorization. Taps on the send-code
 * and login buttons are checked locally first and then handed to LoginPresenter, which answers
 * through the ILoginView callbacks below. The WeChat path is a chain: a runtime permission
 * request, then openWx sends an auth request through the SDK, and the result comes back later as a
 * "bindWX" broadcast that WXBroadcast forwards to presenter.loginByWeiXin. On a completed login,
 * the "isLogin" and "loginBean" preferences and BaseApplication's login bean are written before
 * the screen is popped.
 */
package com.fenrevan.xiaoji.android.ui.mvp.login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.ui.mvp.bindPhone.BindPhoneActivity;
import com.fenrevan.xiaoji.android.ui.mvp.complete.CompleteActivity;
import com.fenrevan.xiaoji.android.ui.mvp.webview.WebviewActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.CountDownTimerUtil;
import com.fenrevan.xiaoji.android.utils.KeyboardUtil;
import com.fenrevan.xiaoji.android.utils.PhoneUtil;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;
import com.fenrevan.xiaoji.android.utils.StatusBarUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements ILoginView {
    @BindView(R.id.ib_cancel)
    ImageButton ibCancel;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.tv_user_service)
    TextView tvUserService;
    @BindView(R.id.tv_secret_service)
    TextView tvSecretService;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_wx)
    ImageButton btnWx;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    /**
     * Read from the "type" extra in initData; it is 0 when the starter passed none.
     */
    private int type;
    private LoginPresenter presenter;
    /**
     * Bound to this activity in onCreate and used to ask for the runtime permission before WeChat
     * login.
     */
    private RxPermissions rxPermissions;

    //打开当前页面
    public static void newInstance(Context context, int type) {
        // Clears the "isLogin" flag before the screen opens, so anything reading it sees a
        // logged-out state until a login callback writes true.
        SharedPreferencesUtil.writeData(context, "isLogin", false);
        //打开页面
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires this flag when the caller is not an Activity context, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The presenter must exist before initBroadcast registers the receiver, because onReceive
        // calls presenter directly; ButterKnife.bind must also run before any bound view is
        // touched.
        initPresenter();
        initRxPermission();
        initData();
        initBroadcast();

        StatusBarUtil.setStatusBar(this, false);
    }

    @OnClick({R.id.ib_cancel, R.id.btn_code, R.id.tv_user_service, R.id.tv_secret_service, R.id.btn_login, R.id
            .btn_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_cancel:
                // Cancel only closes the screen, so "isLogin" keeps whatever newInstance wrote.
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
            //发送验证码
            case R.id.btn_code:
                //获取手机号
                String phone = etPhone.getText().toString().trim();
                //判断手机号
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.shortShow(this, "请输入手机号");
                    return;
                }
                //判断手机号是否正确
                if (!PhoneUtil.isMobileNum(phone)) {
                    ToastUtil.shortShow(this, "请输入正确的手机号");
                    return;
                }
                //发送验证码
                presenter.getCode(this, true, phone);
                break;
            //隐私政策
            case R.id.tv_secret_service:
                // Both agreement links return early while the package bean is not loaded, and do
                // nothing when the URL is empty.
                if (BaseApplication.getPackageBean() == null) return;
                if (!TextUtils.isEmpty(BaseApplication.getPackageBean().getPrivacyurl()))
                    WebviewActivity.newInstance(this, BaseApplication.getPackageBean().getPrivacyurl(), "隐私政策");
                break;
            //用户协议
            case R.id.tv_user_service:
                if (BaseApplication.getPackageBean() == null) return;
                if (!TextUtils.isEmpty(BaseApplication.getPackageBean().getUserlicence()))
                    WebviewActivity.newInstance(this, BaseApplication.getPackageBean().getUserlicence(), "用户协议");
                break;
            //登录
            case R.id.btn_login:
                // Checks run in a fixed order: phone present, phone well-formed, code present,
                // agreement ticked. The first failure shows its toast and returns, so only one
                // message appears per tap.
                KeyboardUtil.hideKeyboard(this);
                //获取手机号和验证码
                String loginPhone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                //判断手机号
                if (TextUtils.isEmpty(loginPhone)) {
                    ToastUtil.shortShow(this, "请输入手机号");
                    return;
                }
                //判断手机号是否正确
                if (!PhoneUtil.isMobileNum(loginPhone)) {
                    ToastUtil.shortShow(this, "请输入正确的手机号");
                    return;
                }
                //判断验证码
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.shortShow(this, "请输入验证码");
                    return;
                }
                //判断协议
                if (!cbAgree.isChecked()) {
                    ToastUtil.shortShow(this, "请勾选同意用户协议、隐私政策");
                    return;
                }
                //登录
                presenter.login(this, true, loginPhone, code, "");
                break;
            //使用微信登录
            case R.id.btn_wx:
                // The WeChat request is sent only once the permission is granted; a denial just
                // shows a toast.
                rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                    if (granted) {
                        openWx();
                    } else {
                        // Oups permission denied
                        ToastUtil.shortShow(this, "您未开启所需权限，部分功能将不可用哦");
                    }
                });
                break;
        }
    }

    private void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    private void initRxPermission() {
        rxPermissions = new RxPermissions(this);
    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);
    }

    //打开微信
    private void openWx() {
        // The scope asks for user info, and the app id is read from the package config; the same
        // id is passed to createWXAPI and to registerApp.
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息
        req.state = "xiaojinongchang";
        //这里注意要和手机对应
        String wx = "";
        if (BaseApplication.getPackageConfigBean() != null)
            wx = BaseApplication.getPackageConfigBean().getWx_appid();
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), wx);
        //注册到微信
        api.registerApp(wx);
        //向微信发送请求
        api.sendReq(req);
    }

    //注册广播接收者获取微信授权结果
    private BroadcastReceiver WXBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "DataWX" extra is passed unchanged as the code argument of loginByWeiXin; a
            // missing extra becomes null.
            String message = intent.getStringExtra("DataWX");
            presenter.loginByWeiXin(message);
        }
    };

    @Override
    public void getCodeSuccess() {
        ToastUtil.shortShow(this, "获取验证码成功，请注意查收");
        // Starts a countdown on btnCode of 60000 ms total with 1000 ms ticks, that is, 60
        // one-second steps.
        new CountDownTimerUtil(btnCode, 60000, 1000).start();
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        //登录成功
        if (loginBean != null) {
            // A null bean is ignored with no message. Otherwise the state is saved in three places
            // (the preference flag, the serialized bean and the application field) before any
            // navigation.
            SharedPreferencesUtil.writeData(this, "isLogin", true);
            ToastUtil.shortShow(this, "登录成功");
            SharedPreferencesUtil.saveBean(this, "loginBean", loginBean);
            BaseApplication.setLoginBean(loginBean);
            //判断昵称
            if (TextUtils.isEmpty(loginBean.getNickname())) {
                //完善用户信息
                CompleteActivity.newInstance(this);
                ActivityStackUtil.getInstance().popActivity(this, true);
            }else {
                ActivityStackUtil.getInstance().popActivity(this, true);
            }
        }


    }

    @Override
    public void loginSuccessByWx(LoginBean loginBean) {
        if (loginBean != null) {
            //说明还没有绑定手机号
            if (loginBean.getUserid() == 0) {
                BindPhoneActivity.newInstance(this, loginBean.getWxopenid());
                //弹出当前页面
                ActivityStackUtil.getInstance().popActivity(this, true);
            } else if (loginBean.getUserid() != 0) {
                //登录成功
                ToastUtil.shortShow(this, "登录成功");
                SharedPreferencesUtil.writeData(this, "isLogin", true);
                SharedPreferencesUtil.saveBean(this, "loginBean", loginBean);
                BaseApplication.setLoginBean(loginBean);
                ActivityStackUtil.getInstance().popActivity(this, true);
            }
        }
    }


    @Override
    public void onFailed(String message) {
        // Shared failure callback for all three presenter requests; the message is shown as given.
        ToastUtil.shortShow(this, message);
    }

    //初始化微信授权广播接受者
    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        // The action string must match the broadcast that carries the WeChat result, or
        // WXBroadcast never fires.
        filter.addAction("bindWX");
        registerReceiver(WXBroadcast, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it Android reports a leaked receiver
        // when the activity is destroyed.
        unregisterReceiver(WXBroadcast);
    }
}
