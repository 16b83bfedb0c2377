/*
 * Shows how many eggs the user has collected, as passed in by the caller, and enables the redeem
 * button only from ten eggs up. newInstance puts the count into the intent; onCreate binds the
 * views, and then initData reads the count back and styles the button. Clicks on back, redeem and
 * history go through one handler that switches on the view id. A static field points at the live
 * instance while it exists.
 */
package com.fenrevan.xiaoji.android.ui.mvp.egg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.mvp.address.AddressActivity;
import com.fenrevan.xiaoji.android.ui.mvp.redemptionhistory.RedemptionHistoryActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.StatusBarUtil;

public class EggActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_egg_num)
    TextView tvEggNum;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    private int eggNum;

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity.
     */
    public static EggActivity instance;

    /**
     * Stores the count under the "eggNum" key that initData reads.
     */
    public static void newInstance(Context context, int eggNum) {
        Intent intent = new Intent(context, EggActivity.class);
        intent.putExtra("eggNum", eggNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egg);
        instance = this;
        // Binding must come before initData: setting a click listener marks the button clickable,
        // so initData's setClickable(false) has to run after it to stick.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        StatusBarUtil.setStatusBar(this, false);
        // A missing extra yields 0, which leaves the button disabled.
        eggNum = getIntent().getIntExtra("eggNum", 0);
        tvEggNum.setText("当前已经获得" + eggNum + "颗鸡蛋");
        // Example: 9 eggs gives a non-clickable button with the plain background; 10 gives a
        // clickable one with the red background.
        if (eggNum >= 10) {
            btnGet.setClickable(true);
            btnGet.setBackgroundResource(R.drawable.classroom_btn_bg_red);
        } else {
            btnGet.setClickable(false);
            btnGet.setBackgroundResource(R.drawable.classroom_btn_bg);
        }
    }

    @Override
    protected void onDestroy() {
        // Skips the reset if a newer instance has replaced the field, so that instance's reference
        // is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.ib_back, R.id.btn_get, R.id.ll_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
            case R.id.btn_get:
                // 申请兑换
                AddressActivity.newInstance(this, true, eggNum);
                break;
            case R.id.ll_history:
                RedemptionHistoryActivity.newInstance(this);
                // 查看兑换记录
                break;
        }
    }
}
