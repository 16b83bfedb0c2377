/*
 * Splash screen that restores a saved login when it starts, then starts the OAID SDK and requests
 * config and package info through StartPresenter. The package reply decides whether a splash ad is
 * loaded. Each possible outcome ends by incrementing whichCount and calling toWhich: an ad error,
 * SDK timeout, skip or completion, the 3000 ms handler timeout, or a missing or unparsable config.
 * toWhich opens MainActivity and pops this activity only when the count is exactly 1. Ad events
 * are reported through presenter.advAdd. When the OAID SDK answers, OnSupport gathers device
 * identifiers and submits them.
 */
package com.fenrevan.xiaoji.android.ui.mvp.start;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.supplier.IdSupplier;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.ConfigBean;
import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.bean.PackageBean;
import com.fenrevan.xiaoji.android.bean.PackageConfigBean;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.DeviceInfoUtil;
import com.fenrevan.xiaoji.android.utils.DeviceUuidFactory;
import com.fenrevan.xiaoji.android.utils.LogUtil;
import com.fenrevan.xiaoji.android.utils.OpenUDID_manager;
import com.fenrevan.xiaoji.android.utils.ScreenUtil;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;
import com.fenrevan.xiaoji.android.utils.TTAdManagerHolder;
import com.fenrevan.xiaoji.android.utils.ToastUtil;
import com.fenrevan.xiaoji.android.utils.WeakHandler;

import java.util.List;
import java.util.UUID;

/**
 * Serves as the presenter's view, the handler's message target and the OAID SDK listener, so all
 * three kinds of callback land on this one instance and share its fields.
 */
public class StartActivity extends BaseActivity implements IStartView, WeakHandler.IHandler, IIdentifierListener {
    @BindView(R.id.fl_adv)
    FrameLayout flAdv;
    /**
     * Set in onStop and not reset anywhere in this class, so every later onResume drops the
     * handler's pending messages, including the ad timeout.
     */
    private boolean mForceGoMain;
    private StartPresenter presenter;
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    //是否加载过广告
    private boolean mHasLoaded;
    /**
     * Created in initAdv, and loadSplashAd calls it, so initAdv must run before loadSplashAd.
     */
    private TTAdNative ttAdNative;
    //广告加载超时后跳转
    private final WeakHandler mHandler = new WeakHandler(this);
    /**
     * Counts navigation triggers. toWhich acts only at exactly 1, so the first of several racing
     * triggers navigates, and later ones that push the count to 2 or more do nothing.
     */
    private int whichCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Runs before DirectCall starts the SDK, whose OnSupport callback later reads
        // OpenUDID_manager.getOpenUDID().
        OpenUDID_manager.sync(StartActivity.this);
        // Binding has to happen before any ad loads, because onSplashAdLoad adds the ad view to
        // the injected flAdv.
        ButterKnife.bind(this);
        // The presenter must exist before initData, which calls it.
        initPresenter();
        initData();
    }

    private void initPresenter() {
        presenter = new StartPresenter(this);
    }

    private void initData(){
        // Restores the stored login only when BaseApplication holds none yet. If no bean was
        // saved, it stays null.
        if (BaseApplication.getLoginBean() == null){
            LoginBean loginBean = (LoginBean) SharedPreferencesUtil.getBean(this, "loginBean");
            if (loginBean != null){

                BaseApplication.setLoginBean(loginBean);
            }
        }

        DirectCall();
        // Navigation depends on the package reply. It reaches getPackageSuccess on success and,
        // through the presenter, with null on failure.
        presenter.getConfig();
        presenter.getPackage();

    }

    /**
     * 初始化获取OAID接口
     */
    private int DirectCall() {
        MdidSdk mdidSdk = new MdidSdk();
        // Registers this activity as the identifier listener, so the SDK reports back through
        // OnSupport. The SDK's return code is handed back to the caller.
        int ret = mdidSdk.InitSdk(this, this);
        return ret;
    }

    /**
     * 获取imei
     */
    public static final String getIMEI(Context context) {
        try {
            // Any exception, such as a SecurityException when phone-state access is not granted,
            // yields an empty string, as does a null device id.
            TelephonyManager tm =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (imei == null) imei = "";
            return imei;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the activity has been stopped once, returning to it cancels the pending timeout,
        // so that message can no longer navigate.
        if (mForceGoMain) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * 跳转至MainActivity
     */
    private void toWhich() {
        // Acts only on the first trigger. Both branches open MainActivity and pop this activity. A
        // saved login differs only in that the stored LoginBean is first restored into
        // BaseApplication when it is absent there.
        if (whichCount == 1){
            boolean isLogin = (boolean) SharedPreferencesUtil.getData(StartActivity.this, "isLogin", false);
            if (isLogin) {
                if (BaseApplication.getLoginBean() == null){
                    LoginBean loginBean = (LoginBean) SharedPreferencesUtil.getBean(this, "loginBean");
                    if (loginBean != null){

                        BaseApplication.setLoginBean(loginBean);
                    }
                }
                MainActivity.newInstance(StartActivity.this);
                ActivityStackUtil.getInstance().popActivity(this, true);
            } else {
                MainActivity.newInstance(StartActivity.this);
                ActivityStackUtil.getInstance().popActivity(StartActivity.this, true);
            }
        }
    }

    @Override
    public void getPackageSuccess(PackageBean packageBean) {
        PackageConfigBean packageConfigBean = null;
        // A null packageBean, as the presenter sends on failure, skips straight to the fallback at
        // the end.
        if (packageBean != null ){
            BaseApplication.setPackageBean(packageBean);
            String configData = packageBean.getConfig();
            if (!TextUtils.isEmpty(configData)){
                //去除json中的反斜杠
                configData = configData.replaceAll("\\\\", "");
                if (!TextUtils.isEmpty(configData)){
                    try {
                        // A JsonSyntaxException is only printed. packageConfigBean then stays
                        // null, so the fallback below navigates.
                        packageConfigBean = new Gson().fromJson(configData, PackageConfigBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (packageConfigBean != null){
                        BaseApplication.setPackageConfigBean(packageConfigBean);
                        // A value of 1 turns the splash ad on. Any other value navigates at once.
                        if (packageConfigBean.getIs_open_splash() == 1){
                            // initAdv must come first, since it creates ttAdNative and starts the
                            // 3000 ms fallback timer.
                            initAdv();
                            loadSplashAd();
                        }else{
                            whichCount++;
                            toWhich();
                        }
                    }
                }
            }
        }
        //没有可用的配置（包信息或配置为空、解析失败）时直接跳转
        if (packageConfigBean == null){
            // When a config was parsed this block is skipped, so a single reply triggers toWhich
            // at most once in this method.
            whichCount++;
            toWhich();
        }
    }

    @Override
    public void getConfigSuccess(List<ConfigBean> response) {
        if (null!=response){
            response.size();
        }
    }

    @Override
    public void onFailed(String msg) {
        // Every failing presenter request ends in a long toast, including ad-event reports.
        ToastUtil.longShow(this, msg);
    }

    private void initAdv(){
        ttAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        // A fallback in case the SDK never calls back. handleMsg ignores it once mHasLoaded is
        // set.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
    }

    private void loadSplashAd(){
        int mScreenWidth = ScreenUtil.getScreenWidth(this);
        int mScreenHeight = ScreenUtil.getScreenHeight(this);

        AdSlot adSlot = null;
        // The same code id string is reported as ad_id in every advAdd call below.
        String codeId = "840758556";
        adSlot
                = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(mScreenWidth, mScreenHeight)
                .build();

        // AD_TIME_OUT is also passed to the SDK, so its onTimeout and the handler message can both
        // fire. whichCount keeps navigation to a single time.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Setting the flag stops the handler timeout from reporting a second timeOver.
                mHasLoaded = true;
                presenter.advAdd(StartActivity.this, false, "840758556", "0", "error");
                whichCount++;
                toWhich();
                LogUtil.i("++++++++main+++++", "++++onError++++");
            }

            @Override
            public void onTimeout() {
                mHasLoaded = true;
                presenter.advAdd(StartActivity.this, false, "840758556", "0", "timeOver");
                whichCount++;
                toWhich();
                LogUtil.i("++++++++main+++++", "++++onTimeout++++");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                mHasLoaded = true;
                // Cancels the fallback timer once the SDK answers. From here on, navigation waits
                // for a skip, a time-over or a missing view.
                mHandler.removeCallbacksAndMessages(null);
                if(ad == null){
                    return;
                }
                View view = ad.getSplashView();
                if(view != null){
                    // Clears earlier content so only this ad view is shown.
                    flAdv.removeAllViews();
                    flAdv.addView(view);
                }else {
                    whichCount++;
                    toWhich();
                    LogUtil.i("++++++++main+++++", "++++onSplashAdLoad++++");
                }

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        presenter.advAdd(StartActivity.this, false, "840758556", "0", "click");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        presenter.advAdd(StartActivity.this, false, "840758556", "0", "show");
                    }

                    // Skip and time-over both report their event first and then try to navigate.
                    @Override
                    public void onAdSkip() {
                        presenter.advAdd(StartActivity.this, false, "840758556", "0", "skip");
                        whichCount++;
                        toWhich();
                        LogUtil.i("++++++++main+++++", "++++onAdSkip++++");
                    }

                    @Override
                    public void onAdTimeOver() {
                        presenter.advAdd(StartActivity.this, false, "840758556", "0", "complete");
                        whichCount++;
                        toWhich();
                        LogUtil.i("++++++++main+++++", "++++onAdTimeOver++++");
                    }
                });
                //下载类广告
                if(ad.getInteractionType() == 4){
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Limits the downloading toast to the first progress callback of this
                        // listener. Pause, failure and finish show a toast every time.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if(!hasShow){
                                ToastUtil.shortShow(StartActivity.this, "下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtil.shortShow(StartActivity.this, "下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtil.shortShow(StartActivity.this, "下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            presenter.advAdd(StartActivity.this, false, "840758556", "0", "downloadFinish");
                            ToastUtil.shortShow(StartActivity.this, "下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            presenter.advAdd(StartActivity.this, false, "840758556", "0", "install");
                        }
                    });
                }
            }

        }, AD_TIME_OUT);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                // Acts only if no SDK load callback has arrived. Otherwise the ad callbacks handle
                // navigation.
                if (!mHasLoaded){
                    presenter.advAdd(this, false, "840758556", "0", "timeOver");
                    whichCount++;
                    toWhich();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        // idSupplier may be null, in which case the OAID is sent as an empty string.
        if (idSupplier != null){
            if (idSupplier.isSupported()){
                Log.i("isSurporret+++", "yes+++++++++");
            }else{
                Log.i("isSurporret+++", "no+++++++++");
            }

            Log.i("oaid+++", idSupplier.getOAID());
        }
        String ANDROID_ID = Settings.System.getString(getContentResolver(),
                Settings.System.ANDROID_ID);
        DeviceUuidFactory deviceUuidFactory = DeviceUuidFactory.getInstance(this);
        UUID uuid =  deviceUuidFactory.getDeviceUuid();
        String oaid = "";
        if (idSupplier != null){
            oaid = idSupplier.getOAID();
        }
        LogUtil.i("openudid++++ANDROID_ID", OpenUDID_manager.getOpenUDID()+"+++"+ANDROID_ID);
        // The MAC is sent twice: once with colons stripped, so aa:bb:cc:dd:ee:ff becomes
        // aabbccddeeff, and once unchanged.
        presenter.submitDevice(DeviceInfoUtil.getDeviceInfo(this), DeviceInfoUtil.getMac(this).replace(":", ""), DeviceInfoUtil.getMac(this),
                getIMEI(this), oaid, uuid.toString(), ANDROID_ID, OpenUDID_manager.getOpenUDID());
    }

    @Override
    public void submitDeviceSuccess() {

    }
}
