/*
 * Shows an about screen with the app name, a version label and a circle-cropped app icon, and
 * opens the service agreement and privacy policy in a web view when the application's package bean
 * supplies their URLs. A hidden gesture counts taps on the icon, and every fifth tap flips the
 * static HttpUrl.BASE_URL between the debug URL and a fixed release URL. Each flip saves the
 * "isDebug" preference and clears HttpApi and HttpUtil. initData reads that same preference to
 * choose the name label, so the label follows the last flip across launches.
 */
package com.fenrevan.xiaoji.android.ui.mvp.above;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.http.HttpUrl;
import com.fenrevan.xiaoji.android.http.HttpUtil;
import com.fenrevan.xiaoji.android.http.net.HttpApi;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.ui.mvp.webview.WebviewActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;

public class AboveActivity extends BaseActivity {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_secret)
    TextView tvSecret;
    @BindView(R.id.iv_app_icon)
    ImageView ivAppIcon;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    /**
     * Taps on the icon since the last flip. It goes back to 0 after each flip and is lost when the
     * activity is recreated.
     */
    private int clickTime = 0;

    /**
     * No extras are passed, so everything shown comes from preferences, resources and constants.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AboveActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_above);
        // Binding must come after setContentView and before initData, because initData writes to
        // the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("关于我们");
        // The flag is true after a flip to the release URL and false after a flip to debug. When
        // it has never been written it defaults to false, which shows the "debug" label.
        boolean isRelease = (boolean) SharedPreferencesUtil.getData(this,
                "isDebug", false);
        if (isRelease) {
            tvAppName.setText(R.string.app_name);
            ivAppIcon.setClickable(true);
        } else {
            tvAppName.setText("debug");
            ivAppIcon.setClickable(true);
        }
        tvAppVersion.setText("版本号1.0.2");
        // Set as default options on this Glide request manager, so the bundled icon drawable is
        // drawn cropped to a circle.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(R.drawable.above_icon_app)
                .into(ivAppIcon);
    }

    @OnClick({R.id.fl_back, R.id.tv_secret, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
            // Opens the web view only when the package bean is loaded and its licence URL is
            // non-empty; otherwise the tap does nothing.
            case R.id.tv_service:
                //服务协议
                if (BaseApplication.getPackageBean() != null
                        && !TextUtils.isEmpty(BaseApplication.getPackageBean().getUserlicence())) {
                    WebviewActivity.newInstance(this, BaseApplication.getPackageBean().getUserlicence(), "服务协议");
                }

                break;
            // Same guard as the service link, applied to the privacy URL.
            case R.id.tv_secret:
                //隐私政策
                if (BaseApplication.getPackageBean() != null
                        && !TextUtils.isEmpty(BaseApplication.getPackageBean().getPrivacyurl())) {
                    WebviewActivity.newInstance(this, BaseApplication.getPackageBean().getPrivacyurl(),
                            "隐私政策");
                }
                break;
        }
    }


    /**
     * Icon taps come to this no-argument overload, not to the id switch above.
     */
    @OnClick(R.id.iv_app_icon)
    public void onViewClicked() {
        clickTime += 1;
        // Taps 1 to 4 show a countdown and the fifth one flips the URL.
        if (clickTime >= 5) {
            // Equality with the debug URL decides the direction: debug becomes release, and any
            // other value becomes debug.
            if (TextUtils.equals(HttpUrl.BASE_URL, HttpUrl.DEBUG_BASE_URL)) {
                HttpUrl.BASE_URL = "https://api.sample.example/";
                tvAppName.setText(R.string.app_name);
                // Writing true here matches initData, which shows the app name when the flag is
                // true.
                SharedPreferencesUtil.writeData(this, "isDebug", true);
                ToastUtil.shortShow(this, "已是release版本:" + HttpUrl.BASE_URL);
            } else {
                HttpUrl.BASE_URL = HttpUrl.DEBUG_BASE_URL;
                tvAppName.setText("debug");
                SharedPreferencesUtil.writeData(this, "isDebug", false);
                ToastUtil.shortShow(this, "已是debug版本:" + HttpUrl.BASE_URL);
            }
            // Both HTTP helpers are cleared on every flip, after BASE_URL has been reassigned.
            HttpApi.clearHttpApi();
            HttpUtil.clearHttpUtil();
            // After this reset, another five taps are needed for the next flip.
            clickTime = 0;
        } else {
            if (TextUtils.equals(HttpUrl.BASE_URL, HttpUrl.DEBUG_BASE_URL)) {
                // The remaining count is 5 - clickTime, so after the second tap it reads 3.
                ToastUtil.shortShow(this, "再点击" + (5 - clickTime) + "即可转为release版本");
            } else {
                ToastUtil.shortShow(this, "再点击" + (5 - clickTime) + "即可转为debug版本");
            }

        }
    }
}
