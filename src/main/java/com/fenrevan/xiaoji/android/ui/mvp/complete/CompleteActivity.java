/*
 * Lets the user pick an avatar and enter a nickname, then sends both to the server. Tapping the
 * avatar asks for storage and camera permissions and then opens a single-image picker. The chosen
 * image comes back through onActivityResult, is compressed, and is uploaded through
 * CompletePresenter. A successful upload stores the returned URL in picPath and shows it as a
 * round image. The confirm button needs both picPath and a non-blank nickname, sends a head update
 * and a nickname update, and the screen closes once the nickname update reports success.
 */
package com.fenrevan.xiaoji.android.ui.mvp.complete;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.UploadPicBean;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.FileUtil;
import com.fenrevan.xiaoji.android.utils.LogUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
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

public class CompleteActivity extends BaseActivity implements ICompleteView {
    @BindView(R.id.ib_head)
    ImageButton ibHead;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.btn_in)
    Button btnIn;
    @BindView(R.id.ib_cancel)
    ImageButton ibCancel;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_tg)
    LinearLayout llTg;
    /**
     * Created in onCreate; the avatar click path depends on it existing before any click arrives.
     */
    private RxPermissions rxPermissions;
    private static final int PIC_REQUEST_CODE = 3124;//选择图片的请求码
    /**
     * Set only by uploadPicSuccess to the uploaded file's URL; while it is empty, the confirm
     * button refuses to send anything.
     */
    String picPath;
    /**
     * Replaced wholesale by the picker result in onActivityResult; the list created in onCreate
     * only guarantees a non-null starting value.
     */
    private List<Uri> picSelectedList;
    private CompletePresenter presenter;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CompleteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        // Must follow setContentView, because the binding finds views in the window's content.
        ButterKnife.bind(this);
        initList();
        initPresenter();
        initRxPermission();
    }

    @OnClick({R.id.ib_head, R.id.btn_in, R.id.ib_cancel, R.id.ll_tg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_head:
                // The callback gets true only when all three permissions are granted; any refusal
                // shows a toast and skips the picker.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        choosePic();
                    } else {
                        ToastUtil.shortShow(this, "部分权限未授予，部分功能将无法使用");
                    }
                });
                break;
            case R.id.btn_in:
                // picPath is filled only after a completed upload, so a picked but still-uploading
                // image also fails this check.
                if (TextUtils.isEmpty(picPath)) {
                    ToastUtil.shortShow(this, "请选择头像");
                    return;
                }
                if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                    ToastUtil.shortShow(this, "请输入昵称");
                    return;
                }
                // Both requests go out back to back without waiting for each other. Only the
                // nickname call shows a loading indicator, and only its success closes the screen,
                // since updateHeadSuccess does nothing.
                presenter.updateHead(this, false,picPath);
                presenter.updateNickname(this, true, etNickname.getText().toString().trim());
                break;
            case R.id.ib_cancel:
            // Both the cancel button and this layout close the screen without sending anything.
            case R.id.ll_tg:
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
        }
    }

    private void initList() {
        picSelectedList = new ArrayList<>();
    }

    private void initPresenter() {
        presenter = new CompletePresenter(this);
    }

    private void initRxPermission() {
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void uploadPicSuccess(UploadPicBean bean) {
        if (bean != null) {
            RequestOptions myOptions = RequestOptions.circleCropTransform();
            // The query suffix is appended only for this image load, while picPath keeps the bare
            // URL that is sent with the head update.
            Glide.with(this).applyDefaultRequestOptions(myOptions).load(bean.getFileUrl()+"?x-oss-process=style/square_s").into(ibHead);
            picPath=bean.getFileUrl();
        }
    }

    @Override
    public void updateHeadSuccess() {

    }

    @Override
    public void updateNicknameSuccess() {
        // Closing here does not depend on whether the head update has finished.
        ActivityStackUtil.getInstance().popActivity(this, true);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.shortShow(this,msg);
    }


    /**
     * 选择图片
     */
    private void choosePic() {
        // Limits the picker to one image and allows taking a photo, saved through the app's
        // FileProvider authority. The result arrives in onActivityResult under PIC_REQUEST_CODE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.fenrevan.xiaoji.android.fileprovider"))
                .forResult(PIC_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled picker are ignored, leaving picPath and the shown
        // avatar unchanged.
        if (requestCode == PIC_REQUEST_CODE && resultCode == RESULT_OK) {
            picSelectedList = Matisse.obtainResult(data);
            if (picSelectedList != null && picSelectedList.size() > 0) {
                // Only the first URI is used, which matches maxSelectable(1); FileUtil turns the
                // content URI into a file path that File and Luban can read.
                String img_path = FileUtil.getRealFilePath(this, picSelectedList.get(0));
                LogUtil.i("img_path+++", img_path);
                File file = new File(img_path);
                // With ignoreBy(100), Luban leaves images under 100 KB uncompressed and passes
                // them on as they are.
                Luban.with(this)
                        .load(file)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Paths that are empty or end in .gif in any letter case, for
                                // example "a.GIF", skip compression; every other path is
                                // compressed.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                Log.e("测试", "开始");
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (file != null) {
                                    // Sends the compressed file with its MD5 checksum; the view is
                                    // then reached through either uploadPicSuccess or onFailed.
                                    presenter.uploadPic(file, "1", FileUtil.getFileMD5(file));
                                } else {
                                    LogUtil.i("+++filePAth+++", "null");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // picPath is not touched on failure, so an earlier uploaded avatar
                                // stays in effect.
                                ToastUtil.shortShow(CompleteActivity.this, "图片压缩失败");
                            }
                        }).launch();
            }
        }
    }
}
