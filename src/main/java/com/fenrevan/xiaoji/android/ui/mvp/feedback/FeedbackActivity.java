/*
 * Feedback screen. On submit, the entered text is trimmed and rejected if empty; otherwise the
 * keyboard is hidden and the text goes to FeedbackPresenter, which calls back
 * submitFeedbackSuccess or onFailed. Success shows a toast and closes the page through
 * ActivityStackUtil. Failure only shows the message and leaves the typed text in place.
 */
package com.fenrevan.xiaoji.android.ui.mvp.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.KeyboardUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements IFeedbackView, View.OnClickListener {

    private EditText mEtContent;
    private FeedbackPresenter presenter;

    /**
     * Starts the page from any context without extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        presenter = new FeedbackPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                KeyboardUtil.hideKeyboard(this);
                // Passing true both removes the page from the list and finishes it.
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
            case R.id.btn_submit:
                // Trimming makes input that is only spaces count as empty: "   " shows the prompt
                // and nothing is sent.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.shortShow(this, "请输入反馈内容");
                    return;
                }
                KeyboardUtil.hideKeyboard(this);
                presenter.submitFeedback(this, true, content);
                break;
        }
    }

    @Override
    public void submitFeedbackSuccess() {
        ToastUtil.shortShow(this, "提交成功，感谢您的反馈");
        // Closing through the stack helper also removes the page from the list before it finishes.
        ActivityStackUtil.getInstance().popActivity(this, true);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.shortShow(this, msg);
    }
}
