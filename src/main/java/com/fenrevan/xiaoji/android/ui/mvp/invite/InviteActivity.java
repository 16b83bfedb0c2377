/*
 * Invite screen. onCreate asks InvitePresenter for share info. getShareInfoSuccess stores the bean
 * and shows its title, with its content and URL on separate lines. The share button builds a
 * plain-text ACTION_SEND intent from the same bean and opens the system chooser; until a bean has
 * arrived, the button does nothing. Errors only show a toast.
 */
package com.fenrevan.xiaoji.android.ui.mvp.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.ShareInfoBean;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;

/**
 * 邀请好友：显示邀请信息并交给系统分享
 */
public class InviteActivity extends BaseActivity implements IInviteView, View.OnClickListener {

    private TextView mTvInviteTitle;
    private TextView mTvInviteContent;
    /**
     * Stays null until getShareInfoSuccess receives a non-null bean; the share button checks it
     * before building the intent.
     */
    private ShareInfoBean shareInfoBean;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ((TextView) findViewById(R.id.tv_title)).setText("邀请好友");
        mTvInviteTitle = findViewById(R.id.tv_invite_title);
        mTvInviteContent = findViewById(R.id.tv_invite_content);
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        // The presenter is not kept in a field; its listener refers to this activity until the
        // request answers.
        new InvitePresenter(this).getShareInfo(this, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
            case R.id.btn_share:
                if (shareInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareInfoBean.getTitle());
                // Content and URL are joined with a space in the shared text, and the title goes
                // in EXTRA_SUBJECT.
                intent.putExtra(Intent.EXTRA_TEXT, shareInfoBean.getContent() + " " + shareInfoBean.getUrl());
                startActivity(Intent.createChooser(intent, "邀请好友"));
                break;
        }
    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean bean) {
        // A null bean is ignored, which leaves the earlier text and any stored bean as they were.
        if (bean != null) {
            shareInfoBean = bean;
            mTvInviteTitle.setText(bean.getTitle());
            mTvInviteContent.setText(bean.getContent() + "\n" + bean.getUrl());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.shortShow(this, msg);
    }
}
