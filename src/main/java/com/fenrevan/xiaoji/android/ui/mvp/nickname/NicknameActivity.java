/*
 * Screen for editing the nickname: newInstance starts it with the current nickname as an extra,
 * and onCreate binds views, builds the presenter and fills the text field. Saving checks the
 * trimmed input locally, then hands it to NicknamePresenter, which reports back through
 * updateNicknameSuccess or onFailed. The presenter must exist before any click arrives, so
 * onCreate creates it right after binding.
 */
package com.fenrevan.xiaoji.android.ui.mvp.nickname;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.KeyboardUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;

public class NicknameActivity extends BaseActivity implements INicknameView {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.ib_cancel)
    ImageButton ibCancel;

    private NicknamePresenter presenter;
    private String nickname;

    /**
     * The nickname passed here becomes the baseline that the save check compares against.
     */
    public static void newInstance(Context context, String nickname) {
        Intent intent = new Intent(context, NicknameActivity.class);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        // Binding must come before initData, which writes into etNickname; before binding that
        // field is still null.
        ButterKnife.bind(this);

        initPresenter();
        initData();
    }


    /*
    初始化P层
     */
    private void initPresenter() {
        presenter = new NicknamePresenter(this);
    }

    /*
    初始化数据
     */
    private void initData() {
        //取出原始昵称
        Intent intent = getIntent();
        // Kept untrimmed as the original value, which the save branch compares with the trimmed
        // input.
        nickname = intent.getStringExtra("nickname");

        //初始化昵称
        etNickname.setText(nickname);
    }

    @OnClick({R.id.btn_save, R.id.fl_back, R.id.ib_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:         //保存
                KeyboardUtil.hideKeyboard(this);

                // Trimming makes input of only spaces count as empty: "  " becomes "" and is
                // rejected with a toast.
                String newNickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(newNickname)) {
                    ToastUtil.shortShow(this, "请输入您的昵称");
                    return;
                }
                // TextUtils.equals accepts a null original, so a missing extra does not throw
                // here; unchanged input is stopped without sending a request.
                if (TextUtils.equals(nickname, newNickname)) {
                    ToastUtil.shortShow(this, "请修改昵称后提交");
                    return;
                }
                // The result comes back through the presenter's callbacks rather than as a return
                // value.
                presenter.updateNickname(this, true, newNickname);

                break;

            case R.id.ib_cancel:        //取消
                // Only clears the field; the stored original nickname is left as it was.
                etNickname.setText("");

                break;

            case R.id.fl_back:
                KeyboardUtil.hideKeyboard(this);
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
        }
    }

    /*
    修改昵称成功
     */
    @Override
    public void updateNicknameSuccess() {
        ToastUtil.shortShow(this, "昵称修改成功");
        // Leaves the screen the same way the back button does.
        ActivityStackUtil.getInstance().popActivity(this, true);
    }

    /*
    失败
     */
    @Override
    public void onFailed(String msg) {
        ToastUtil.shortShow(this, msg);
    }
}
