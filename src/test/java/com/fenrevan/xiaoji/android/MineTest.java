package com.fenrevan.xiaoji.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrevan.xiaoji.android.bean.BaseBean;
import com.fenrevan.xiaoji.android.bean.NoteBean;
import com.fenrevan.xiaoji.android.bean.VersionBean;
import com.fenrevan.xiaoji.android.greendaoutil.GreenNoteBeanUtil;
import com.fenrevan.xiaoji.android.http.HttpUrl;
import com.fenrevan.xiaoji.android.http.HttpUtil;
import com.fenrevan.xiaoji.android.ui.mvp.above.AboveActivity;
import com.fenrevan.xiaoji.android.ui.mvp.address.AddressActivity;
import com.fenrevan.xiaoji.android.ui.mvp.addressedit.AddressEditActivity;
import com.fenrevan.xiaoji.android.ui.mvp.destroyaccount.DestroyAccountActivity;
import com.fenrevan.xiaoji.android.ui.mvp.feedback.FeedbackActivity;
import com.fenrevan.xiaoji.android.ui.mvp.login.LoginActivity;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.ui.mvp.mine.MineActivity;
import com.fenrevan.xiaoji.android.ui.mvp.msg.MsgActivity;
import com.fenrevan.xiaoji.android.ui.mvp.nickname.NicknameActivity;
import com.fenrevan.xiaoji.android.ui.mvp.oper.OperPresenter;
import com.fenrevan.xiaoji.android.ui.mvp.place.PlaceActivity;
import com.fenrevan.xiaoji.android.ui.mvp.raiders.RaidersActivity;
import com.fenrevan.xiaoji.android.ui.mvp.webview.WebviewActivity;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;
import com.fenrevan.xiaoji.android.utils.UpdateUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Mine and the screens it opens. */
public class MineTest extends AppTestBase {


    /**
     * Opens Mine from the farm's head button as that phone's user. It waits until the nickname has
     * loaded, so callers can assert on Mine's texts straight away.
     */
    private MineActivity mine() {
        click(farm("13500135000"), R.id.ib_head);
        MineActivity mine = awaitTop(MineActivity.class);
        await(() -> !text(mine, R.id.tv_nickname).isEmpty());
        return mine;
    }



    /**
     * Presses one DialogInterface.BUTTON_* button on the most recent AlertDialog. That dialog is
     * looked up at call time, so call this only after the click that shows it.
     */
    private void answerDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(button));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly. It
     * returns null when nothing matches, so callers dereference the result only where the label is
     * sure to exist.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mineShowsTheUserVersionAndCacheWhichClears() throws Exception {
        // 4096 bytes in the cache dir make the shown cache size non-zero (4 KB), so it ends in
        // "KB" before it is cleared.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "old.tmp"))) {
            out.write(new byte[4096]);
        }
        MineActivity mine = mine();
        assertEquals("用户" + userid, text(mine, R.id.tv_nickname));
        await(() -> "V1.0.2".equals(text(mine, R.id.tv_version)));
        assertTrue(text(mine, R.id.tv_clear).endsWith("KB"));
        click(mine, R.id.fl_clear);
        // In this dialog the negative button is the one that clears, as the toast and the "0B"
        // that follow show.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("清理缓存完成", toast());
        assertEquals("0B", text(mine, R.id.tv_clear));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedCroppedCompressedUploadedAndSet() throws Exception {
        MineActivity mine = mine();
        // Granted before the head row is tapped, because that tap starts the pick flow.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(mine, R.id.fl_head);
        File picture = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // NATIVE graphics mode lets Bitmap.compress write real JPEG bytes, so the cropper gets
            // a decodable 300x200 image.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the pending external pick request with the file's Uri, as a gallery app would.
        host.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        UCropActivity crop = awaitTop(UCropActivity.class);
        // UCrop's loader hides once the image is in place; the crop menu is used only after that.
        await(() -> !(boolean) ReflectionHelpers.getField(crop, "mShowLoader"));
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        awaitToast("已更新头像");
        // The uploaded face URL names the cropped file, which shows the cropped output was
        // uploaded rather than the picked photo.
        assertTrue(server.records("user/face/set").get(0).get("faceurl").contains("myCroppedImage"));
    }

    @Test
    public void nicknameRefusesEmptyAndUnchangedThenSavesAndMineShowsIt() {
        MineActivity mine = mine();
        click(mine, R.id.fl_nickname);
        NicknameActivity nickname = awaitTop(NicknameActivity.class);
        // A new user's nickname is "用户" followed by the user id, and the edit field starts with
        // it.
        assertEquals("用户" + userid, text(nickname, R.id.et_nickname));
        // Saving the unchanged name is refused before the empty check runs; clearing the field
        // next gives the empty case.
        click(nickname, R.id.btn_save);
        assertEquals("请修改昵称后提交", toast());
        click(nickname, R.id.ib_cancel);
        click(nickname, R.id.btn_save);
        assertEquals("请输入您的昵称", toast());
        type(nickname, R.id.et_nickname, "阿鸡");
        click(nickname, R.id.btn_save);
        awaitToast("昵称修改成功");
        // Saving closes the editor, and Mine must show the new name once it is on top again.
        await(() -> host.top() == mine && "阿鸡".equals(text(mine, R.id.tv_nickname)));
    }

    @Test
    public void addressesAreAddedWithChecksAndRegionPickerEditedAndSwipedAway() {
        MineActivity mine = mine();
        click(mine, R.id.fl_address);
        AddressActivity list = awaitTop(AddressActivity.class);
        await(() -> list.findViewById(R.id.fl_address_empty).getVisibility() == View.VISIBLE);
        click(list, R.id.btn_add);
        AddressEditActivity edit = awaitTop(AddressEditActivity.class);
        // Each step is an optional "field:value" to type, paired with the toast expected on save.
        // Null means type nothing. The order follows the validation order: name, phone present,
        // phone format, region.
        String[][] steps = {{null, "请输入联系人名字"}, {"et_name:王五", "请输入联系人号码"}, {"et_phone:123", "请输入正确的联系人号码"},
                {"et_phone:13812345678", "请选择地区"}};
        for (String[] step : steps) {
            if (step[0] != null) {
                String[] field = step[0].split(":");
                // Only et_name and et_phone appear in the steps.
                type(edit, field[0].equals("et_name") ? R.id.et_name : R.id.et_phone, field[1]);
            }
            click(edit, R.id.btn_save);
            assertEquals(step[1], toast());
        }
        click(edit, R.id.tv_address);
        PlaceActivity place = awaitTop(PlaceActivity.class);
        RecyclerView provinces = place.findViewById(R.id.rv_province);
        // The test server offers three provinces. Tapping province row 1 fills the city list with
        // no city tap, and the first city is taken, as the "广州市" in the result shows.
        await(() -> provinces.getAdapter().getItemCount() == 3);
        click(row(provinces, 1));
        assertEquals(2, ((RecyclerView) place.findViewById(R.id.rv_city)).getAdapter().getItemCount());
        click(row(place.findViewById(R.id.rv_district), 1));
        click(place, R.id.btn_sure);
        await(() -> host.top() == edit);
        assertEquals("广东省 广州市 越秀区", text(edit, R.id.tv_address));
        click(edit, R.id.btn_save);
        assertEquals("请输入详细地址", toast());
        type(edit, R.id.et_address_detail, "北京路8号");
        click(edit, R.id.btn_save);
        awaitToast("保存地址成功");
        RecyclerView rows = list.findViewById(R.id.rv_address);
        // Saving returns to the list, which reloads with the new row.
        await(() -> host.top() == list && rows.getAdapter().getItemCount() == 1);
        assertEquals("王五", text(row(rows, 0), R.id.tv_name));

        click(row(rows, 0).findViewById(R.id.ib_edit));
        AddressEditActivity change = awaitTop(AddressEditActivity.class);
        assertEquals("北京路8号", text(change, R.id.et_address_detail));
        type(change, R.id.et_name, "王六");
        click(change, R.id.btn_save);
        awaitToast("修改地址成功");
        await(() -> host.top() == list && "王六".equals(text(row(rows, 0), R.id.tv_name)));

        ((SwipeRecyclerView) rows).smoothOpenRightMenu(0);
        // Gives the programmatic menu open a turn to run before the menu is searched.
        pass(1);
        // The "删除" label is found by its text, and the click goes to its parent view, the swipe
        // menu item.
        click((View) findText(row(rows, 0), "删除").getParent());
        awaitToast("删除成功");
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_address_empty).getVisibility());
    }

    @Test
    public void someoneElsesAddressCannotBeChangedOrDeleted() {
        // Calls the API directly as two users. The second user refers to the first user's address
        // by id, and the server answers "地址不存在" to both delete and update.
        login("13500135001");
        HttpUtil.getInstance().saveAddress("浙江省", "杭州市", "西湖区", "1号", "13800000000", "甲", "0").blockingFirst();
        // getData is read through Gson's JSON tree to get the id of the first address.
        String id = String.valueOf(new com.google.gson.Gson().toJsonTree(HttpUtil.getInstance().getAddressList()
                .blockingFirst().getData()).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt());
        login("13500135002");
        assertEquals("地址不存在", HttpUtil.getInstance().deleteAddress(id).blockingFirst().getMsg());
        BaseBean update = HttpUtil.getInstance().updateAddress(id, "浙江省", "杭州市", "西湖区", "2号", "13800000000", "乙", "0").blockingFirst();
        assertEquals("地址不存在", update.getMsg());
    }

    @Test
    public void messagesListNewestFirstRefreshAndJumpBySource() {
        MineActivity mine = mine();
        click(mine, R.id.fl_msg);
        MsgActivity msg = awaitTop(MsgActivity.class);
        assertEquals(View.VISIBLE, msg.findViewById(R.id.ll_msg_empty).getVisibility());
        // Both notes are inserted after the screen opened, so they show only after the refresh.
        // The later insert is listed first.
        GreenNoteBeanUtil.getInstance().insertNoteBean(new NoteBean(null, "活动公告", "点击查看", "web", "", server.baseUrl() + "page/help"));
        GreenNoteBeanUtil.getInstance().insertNoteBean(new NoteBean(null, "规则更新", "看看攻略", "app", "raiders", ""));
        ((SmartRefreshLayout) msg.findViewById(R.id.srl_msg)).autoRefresh();
        pass(2);
        RecyclerView list = msg.findViewById(R.id.rv_msg);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("规则更新", text(row(list, 0), R.id.tv_title));
        // A note whose source is "app" opens the screen named by its key. A "web" note opens the
        // web view with the note's title and URL.
        click(row(list, 0));
        click(awaitTop(RaidersActivity.class), R.id.ib_back);
        await(() -> host.top() == msg);
        click(row(list, 1));
        WebviewActivity page = awaitTop(WebviewActivity.class);
        assertEquals("活动公告", text(page, R.id.tv_title));
        assertEquals(server.baseUrl() + "page/help", shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void messagesLoggedOutOpenLogin() {
        host.launch(MsgActivity.class);
        // When logged out, opening messages goes to login with type 9 instead.
        assertEquals(9, awaitTop(LoginActivity.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void aboutShowsVersionAndLinks() {
        MineActivity mine = mine();
        click(mine, R.id.fl_above);
        AboveActivity above = awaitTop(AboveActivity.class);
        assertEquals("版本号1.0.2", text(above, R.id.tv_app_version));
        click(above, R.id.tv_service);
        assertEquals(server.baseUrl() + "page/licence",
                shadowOf((WebView) awaitTop(WebviewActivity.class).findViewById(R.id.wv_content)).getLastLoadedUrl());
        click(host.top(), R.id.fl_back);
        click(awaitTop(AboveActivity.class), R.id.tv_secret);
        assertEquals("隐私政策", text(awaitTop(WebviewActivity.class), R.id.tv_title));
    }

    @Test
    public void fiveTapsOnTheIconSwitchTheServerAddress() {
        // Taps 1–4 each count down the taps left (tap 1 reports 4 more), and the fifth tap
        // switches. The second round switches back.
        AboveActivity above = (AboveActivity) host.launch(AboveActivity.class);
        for (int tap = 1; tap <= 4; tap++) {
            click(above, R.id.iv_app_icon);
            assertEquals("再点击" + (5 - tap) + "即可转为debug版本", toast());
        }
        click(above, R.id.iv_app_icon);
        assertEquals(HttpUrl.DEBUG_BASE_URL, HttpUrl.BASE_URL);
        assertEquals("已是debug版本:" + HttpUrl.DEBUG_BASE_URL, toast());
        assertEquals("debug", text(above, R.id.tv_app_name));
        for (int tap = 1; tap <= 4; tap++) {
            click(above, R.id.iv_app_icon);
            assertEquals("再点击" + (5 - tap) + "即可转为release版本", toast());
        }
        click(above, R.id.iv_app_icon);
        assertEquals("已是release版本:https://api.sample.example/", toast());
        assertTrue((boolean) SharedPreferencesUtil.getData(app, "isDebug", false));
        // BASE_URL is static and the taps changed it; restoring the test server keeps later tests
        // in the same JVM pointed at it.
        HttpUrl.BASE_URL = server.baseUrl();
    }

    @Test
    public void feedbackRefusesEmptyAndStoresTheText() {
        MineActivity mine = mine();
        click(mine, R.id.fl_feedback);
        FeedbackActivity feedback = awaitTop(FeedbackActivity.class);
        click(feedback, R.id.btn_submit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_content, "希望多些任务");
        click(feedback, R.id.btn_submit);
        await(() -> host.top() == mine);
        assertEquals("希望多些任务", server.records("comm/suggest/add").get(0).get("content"));
    }

    @Test
    public void accountDeletionChecksThePhoneAndSubmitsTheRequest() {
        MineActivity mine = mine();
        click(mine, R.id.fl_destroy_account);
        DestroyAccountActivity destroy = awaitTop(DestroyAccountActivity.class);
        // Submit stays unclickable until the fields have been typed.
        assertFalse(destroy.findViewById(R.id.btn_submit).isClickable());
        type(destroy, R.id.et_name, "张三");
        type(destroy, R.id.et_phone, "12345");
        type(destroy, R.id.et_tip, "不想玩了");
        click(destroy, R.id.btn_submit);
        assertEquals("请输入正确的手机号", toast());
        type(destroy, R.id.et_phone, "13800000000");
        click(destroy, R.id.btn_submit);
        await(() -> host.top() == mine);
        // The deletion request goes through the suggestion endpoint, with name, phone and reason
        // composed into one content string.
        assertEquals("注销账户提交信息：姓名：张三,手机号：13800000000,注销理由：不想玩了",
                server.records("comm/suggest/add").get(0).get("content"));
    }

    @Test
    public void versionRowDownloadsAndInstallsOnceInstallsAreAllowed() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineActivity mine = mine();
        click(mine, R.id.fl_version);
        awaitToast("当前已是最新版本");

        // Mine reads the version when it opens, so it is reopened and the test waits until its
        // bean holds the new code 4.
        server.setVersion(4, "1.0.3");
        click(mine, R.id.fl_back);
        click(awaitTop(MainActivity.class), R.id.ib_head);
        MineActivity again = awaitTop(MineActivity.class);
        await(() -> {
            VersionBean bean = ReflectionHelpers.getField(again, "bean");
            return bean != null && bean.getVersionCode() == 4;
        });
        click(again, R.id.fl_version);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> !host.externalIntents.isEmpty());
        // Package installs are not yet allowed, so the first external request is the
        // unknown-sources settings screen, under REQUEST_INSTALL_PERMISSION.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, host.externalIntents.get(0).intent.getAction());
        assertEquals(UpdateUtil.REQUEST_INSTALL_PERMISSION, host.externalIntents.get(0).requestCode);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Once that request is answered with installs allowed, entry 0 holds the APK install
        // intent.
        host.answerExternal(Activity.RESULT_OK, null);
        Intent install = host.externalIntents.get(0).intent;
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void logOutReturnsToALoggedOutFarm() {
        MineActivity mine = mine();
        click(mine, R.id.btn_exit);
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        MainActivity main = awaitTop(MainActivity.class);
        assertTrue(ShadowToast.showedToast("退出成功"));
        // After logout the farm shows no egg percent and the stored login flag is false.
        assertEquals("", text(main, R.id.tv_egg_percent));
        assertFalse((boolean) SharedPreferencesUtil.getData(app, "isLogin", true));
    }

    @Test
    public void operAddReachesTheServerWithItsValues() {
        login("13500135000");
        // The arguments reach the server as id "7", type "share" and content "wx".
        new OperPresenter().submitOperAdd(true, "7", "share", "wx");
        await(() -> server.records("oper/add").size() == 1);
        assertEquals("share", server.records("oper/add").get(0).get("type"));
        assertEquals("wx", server.records("oper/add").get(0).get("content"));
        assertEquals("7", server.records("oper/add").get(0).get("id"));
    }

    @Test
    public void noteStoreKeepsNotesInOrder() {
        // An empty store returns null, not an empty list.
        assertNull(GreenNoteBeanUtil.getInstance().getNoteBeanList());
        GreenNoteBeanUtil.getInstance().insertNoteBean(new NoteBean(null, "一", "a", "web", "", "u1"));
        GreenNoteBeanUtil.getInstance().insertNoteBean(new NoteBean(null, "二", "b", "app", "main", ""));
        List<NoteBean> notes = GreenNoteBeanUtil.getInstance().getNoteBeanList();
        assertEquals(2, notes.size());
        // Notes come back in insertion order.
        assertEquals("二", notes.get(1).getTitle());
        assertEquals("main", notes.get(1).getKey());
    }
}
