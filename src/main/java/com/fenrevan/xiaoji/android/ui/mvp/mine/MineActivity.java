/*
 * Shows the account screen: each time it resumes it refreshes the cache-size label and asks the
 * presenter for version and user info, and the presenter hands the answers back through the
 * IMineView callbacks. Taps on the bound rows all reach one click handler, which opens other
 * screens, shows confirm dialogs, or starts the avatar flow once runtime permissions are granted.
 * The avatar flow spans several activity results: pick one image, crop it square into the cache
 * dir, compress it, upload it through the presenter, then display it and ask the presenter to save
 * its URL as the head. The last background version answer is kept so the version row can reuse it.
 */
package com.fenrevan.xiaoji.android.ui.mvp.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.UploadPicBean;
import com.fenrevan.xiaoji.android.bean.UserInfoBean;
import com.fenrevan.xiaoji.android.bean.VersionBean;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.ui.mvp.above.AboveActivity;
import com.fenrevan.xiaoji.android.ui.mvp.address.AddressActivity;
import com.fenrevan.xiaoji.android.ui.mvp.destroyaccount.DestroyAccountActivity;
import com.fenrevan.xiaoji.android.ui.mvp.feedback.FeedbackActivity;
import com.fenrevan.xiaoji.android.ui.mvp.msg.MsgActivity;
import com.fenrevan.xiaoji.android.ui.mvp.nickname.NicknameActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.DataCleanManager;
import com.fenrevan.xiaoji.android.utils.FileUtil;
import com.fenrevan.xiaoji.android.utils.LogUtil;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;
import com.fenrevan.xiaoji.android.utils.UpdateUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

/**
 * 我的
 */
public class MineActivity extends BaseActivity implements IMineView {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_address)
    FrameLayout flAddress;
    @BindView(R.id.fl_msg)
    FrameLayout flMsg;
    @BindView(R.id.fl_above)
    FrameLayout flAbove;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.fl_clear)
    FrameLayout flClear;
    @BindView(R.id.fl_feedback)
    FrameLayout flFeedback;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.fl_version)
    FrameLayout flVersion;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.fl_nickname)
    FrameLayout flNickname;
    @BindView(R.id.fl_destroy_account)
    FrameLayout flDestroyAccount;
    /**
     * Latest version info from a background check. It stays null until such a check returns a
     * non-null bean, and a null answer never clears it. The version row only re-queries the server
     * while it is null.
     */
    private VersionBean bean;

    /**
     * Request code for the image picker. onActivityResult compares against it to tell picker
     * results apart from crop and install results.
     */
    private static final int PIC_REQUEST_CODE = 3124;
    private RxPermissions rxPermissions;
    /**
     * Replaced by the picker's output in onActivityResult. Only its first Uri is ever used.
     */
    private List<Uri> picSelectedList;
    /**
     * Created in onCreate, before onResume calls initData, which needs it.
     */
    private MinePresenter presenter;

    /**
     * Starts this screen from any Context without extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks views up from
        // the window's decor view.
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        initList();
        // The presenter and RxPermissions are built once here and reused by the click handler and
        // every resume.
        initPresenter();
        initPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the labels are refetched whenever the
        // screen returns to the foreground.
        initData();
    }

    private void initList() {
        picSelectedList = new ArrayList<>();
    }

    private void initPresenter() {
        presenter = new MinePresenter(this);
    }

    private void initPermission() {
        rxPermissions = new RxPermissions(this);
    }

    private void initData() {
        tvTitle.setText("我的");
        try {
            // If measuring the cache size fails, the exception is only printed and the label keeps
            // its previous text.
            tvClear.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //检测更新
        presenter.getVersion(this, false, "0", false);

        //获取用户信息
        presenter.getUserInfo(this, true);
    }

    /**
     * Single handler for the eleven listed views. The binding class routes each of their clicks
     * here, and the switch picks the action by view id.
     */
    @OnClick({R.id.fl_back, R.id.fl_address, R.id.fl_msg, R.id.fl_above, R.id.fl_clear, R.id.fl_feedback, R.id.btn_exit, R.id.fl_version, R.id.fl_head, R.id.fl_nickname, R.id.fl_destroy_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                //返回
                ActivityStackUtil.getInstance().popActivity(this,true);
                break;
            case R.id.fl_address:
                //地址管理
                AddressActivity.newInstance(this,false,0);
                break;
            case R.id.fl_msg:
                //消息管理
                MsgActivity.newInstance(this);
                break;
            case R.id.fl_above:
                AboveActivity.newInstance(this);
                break;
            case R.id.fl_clear:
                //清理缓存
                showClearAlert();
                break;
            case R.id.fl_feedback:
                //意见反馈
                FeedbackActivity.newInstance(this);
                break;
            case R.id.fl_destroy_account:
                //账号删除
                DestroyAccountActivity.newInstance(this);
                break;
            case R.id.btn_exit:
                //退出登录
                showExitAlert();
                break;
            case R.id.fl_version:
                //检查更新
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (bean != null) {
                                    UpdateUtil.getInstance().showAskDialogForAbove(this, bean);
                                } else {
                                    presenter.getVersion(this, false, "0", true);
                                }
                            } else {
                                ToastUtil.shortShow(this, "您未开启所需权限，部分功能将不可用哦");
                            }
                        });
                break;
            case R.id.fl_head:
                //更换头像
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                choosePic();
                            } else {
                                ToastUtil.shortShow(this, "部分权限未授予，部分功能将无法使用");
                            }
                        });
                break;
            case R.id.fl_nickname:
                //用户昵称
                NicknameActivity.newInstance(this, tvNickname.getText().toString().trim());
                break;
            default:
        }
    }

    /**
     * The confirm action sits on the negative button and the positive one only dismisses. Clearing
     * runs directly in the click, then the size label is measured again.
     */
    private void showClearAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("清理缓存");
        builder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setNegativeButton("确定", (dialog, which) -> {
            ToastUtil.shortShow(this, "正在清理缓存");
            DataCleanManager.clearAllCache(this);
            try {
                tvClear.setText(DataCleanManager.getTotalCacheSize(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtil.shortShow(this, "清理缓存完成");
        });
        builder.show();
    }

    /**
     * Resets both the stored login flag and the app-wide login bean before closing the screen, so
     * neither still reports a logged-in user.
     */
    private void showExitAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("退出登录");
        builder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setNegativeButton("确定", (dialog, which) -> {
            SharedPreferencesUtil.writeData(this, "isLogin", false);
            BaseApplication.setLoginBean(null);
            ToastUtil.shortShow(this, "退出成功");
            ActivityStackUtil.getInstance().popActivity(this, true);
        });
        builder.show();
    }

    /**
     * Opens the picker limited to one image, with in-picker camera capture saved through the given
     * file provider authority. The result returns to onActivityResult under PIC_REQUEST_CODE.
     */
    private void choosePic() {
        Matisse.from(this)
                .choose(MimeType.ofImage())//选择图像类型
                .countable(true)//显示选择的数量
                .maxSelectable(1)//最多选择一个
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)//屏幕固定为竖屏
                .thumbnailScale(0.85f)//缩略图比例
                .imageEngine(new GlideEngine())//使用Glide加载图片
                .capture(true)//设置拍照功能，设置为false则不能拍照
                .captureStrategy(new CaptureStrategy(true, "com.fenrevan.xiaoji.android.fileprovider"))//存储到哪里
                .forResult(PIC_REQUEST_CODE);//结果状态码
    }

    /**
     * Four cases. Non-null bean from a tap opens the update dialog. Non-null from a background
     * check sets the label and caches the bean. Null from a tap shows a toast. Null from a
     * background check writes the text into the label.
     */
    @Override
    public void getVersionSuccess(VersionBean bean, boolean isAbove) {
        if (bean != null) {
            if (isAbove) {
                UpdateUtil.getInstance().showAskDialogForAbove(this, bean);
            } else {
                // The label gets a fixed string here, not a value read from the bean.
                tvVersion.setText("V1.0.2");
                this.bean = bean;
            }
        } else {
            if (isAbove) {
                ToastUtil.shortShow(this, "暂无新版本");
            } else {
                tvVersion.setText("暂无新版本");
            }
        }
    }

    /**
     * A null bean leaves the screen unchanged. The avatar loads as a circle with a fixed query
     * suffix appended to faceurl. An empty nickname falls back to "用户" plus the user id, so id 42
     * shows "用户42".
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        if (bean != null) {
            RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(this).applyDefaultRequestOptions(options).load(bean.getFaceurl() + "?x-oss-process=style/square_s").into(ivHead);
            tvNickname.setText(TextUtils.isEmpty(bean.getNickname()) ? "用户" + bean.getUserid() : bean.getNickname());
        }
    }

    /**
     * Shows the uploaded image right away, then saves its URL as the head. updateHeadSuccess only
     * toasts, so the avatar is not reloaded a second time.
     */
    @Override
    public void onUploadPicSuccess(UploadPicBean bean) {
        if (bean != null) {
            RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(this).applyDefaultRequestOptions(options).load(bean.getFileUrl() + "?x-oss-process=style/square_s").into(ivHead);
            //更新 头像
            presenter.updateHead(this, true, bean.getFileUrl());
        }
    }

    @Override
    public void updateHeadSuccess() {
        ToastUtil.shortShow(this, "已更新头像");
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.shortShow(this, msg);
    }

    /**
     * Branches are tested in order. A picker result starts the crop, a crop result is compressed
     * and uploaded, and an install-permission result installs the package. The last branch matches
     * on UCrop.RESULT_ERROR regardless of request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PIC_REQUEST_CODE && resultCode == RESULT_OK) {
            //从选择界面获取图片
            picSelectedList = Matisse.obtainResult(data);
            // A null or empty picker result does nothing.
            if (picSelectedList != null && picSelectedList.size() > 0) {
                //裁剪后保存到文件中
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "myCroppedImage.jpg"));
                //创建配置
                UCrop.Options options = new UCrop.Options();
                //配置裁剪过程中的缩放拖动
                options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                //配置 toolbar 的背景色
                options.setToolbarColor(Color.parseColor("#1E8AE8"));
                //配置标题栏的背景色
                options.setStatusBarColor(Color.parseColor("#176EB9"));
                // 隐藏底部工具控件
                options.setHideBottomControls(true);
                //配置标题栏标题
                options.setToolbarTitle("裁剪图片");
                // Only the first Uri is cropped, which matches the one-image limit set in
                // choosePic. The crop is locked to a 1:1 ratio.
                UCrop.of(picSelectedList.get(0), destinationUri)
                        .withAspectRatio(1, 1)//设置比例 1比1
                        .withOptions(options)
                        .start(MineActivity.this);
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //处理裁剪之后
            final String img_path = FileUtil.getRealFilePath(this, UCrop.getOutput(data));
            LogUtil.i("img_path+++", img_path);
            File file = new File(img_path);
            // Luban leaves images at or under the ignoreBy size, in kilobytes, uncompressed and
            // passes them through as they are.
            Luban.with(this)
                    .load(file)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Compresses only non-empty paths that don't end in .gif, compared
                            // case-insensitively, so "A.GIF" is passed through untouched.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            Log.e("测试", "开始");
                        }

                        @Override
                        public void onSuccess(File filePAth) {
                            // Uploads the compressed file with type "1" and its MD5. A null file
                            // is only logged, and nothing is uploaded.
                            if (filePAth != null) {
                                //压缩成功后调用，返回压缩后的图片文件
                                presenter.uploadPic(filePAth, "1", FileUtil.getFileMD5(filePAth));
                            } else {
                                LogUtil.i("+++filePAth+++", "null");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // On a compression failure nothing is uploaded and the user sees a
                            // toast.
                            ToastUtil.shortShow(MineActivity.this, "图片压缩失败");
                        }
                    }).launch();//启动压缩
        } else if (resultCode == RESULT_OK && requestCode == UpdateUtil.REQUEST_INSTALL_PERMISSION) {
            // Installs only after the install-permission screen returns RESULT_OK.
            UpdateUtil.getInstance().installAPK();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Reads the crop error from the returned intent and reports it with a toast.
            final Throwable cropError = UCrop.getError(data);
            cropError.printStackTrace();
            ToastUtil.shortShow(this, "裁剪出错");
        }
    }
}
