/*
 * Shows a web page whose URL and title arrive as the "url" and "title" intent extras set by
 * newInstance. The title goes into the header, and the back button finishes the page through
 * ActivityStackUtil. The WebView loads the URL with JavaScript enabled.
 */
package com.fenrevan.xiaoji.android.ui.mvp.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;

/**
 * 网页（用户协议、隐私政策、消息链接）
 */
public class WebviewActivity extends BaseActivity {

    public static void newInstance(Context context, String url, String title) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        TextView tvTitle = findViewById(R.id.tv_title);
        // A missing "title" extra yields null here, which leaves the header empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.fl_back).setOnClickListener(v -> ActivityStackUtil.getInstance().popActivity(this, true));

        WebView webView = findViewById(R.id.wv_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links inside the page load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
