package com.fenrevan.xiaoji.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrevan.xiaoji.android.bean.BaseBean;
import com.fenrevan.xiaoji.android.http.HttpUtil;
import com.fenrevan.xiaoji.android.ui.mvp.address.AddressActivity;
import com.fenrevan.xiaoji.android.ui.mvp.classroom.ClassroomActivity;
import com.fenrevan.xiaoji.android.ui.mvp.egg.EggActivity;
import com.fenrevan.xiaoji.android.ui.mvp.invite.InviteActivity;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.ui.mvp.redemptionhistory.RedemptionHistoryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Classroom, invite, redemption and its history. */
public class OtherScreensTest extends AppTestBase {



    /**
     * Asks the server for the current question. correct == 0 maps to the first button, any other
     * value to the second.
     */
    private int rightAnswerButton() {
        BaseBean question = HttpUtil.getInstance().getQuestion().blockingFirst();
        int correct = new Gson().toJsonTree(question.getData()).getAsJsonObject().get("correct").getAsInt();
        return correct == 0 ? R.id.btn_one : R.id.btn_two;
    }

    /**
     * Task row 2 of the four in the popup opens the classroom. The method waits until the question
     * text has loaded.
     */
    private ClassroomActivity openClassroom(MainActivity main) {
        click(main, R.id.ib_get_fodder);
        await(() -> shadowOf(app).getLatestPopupWindow() != null);
        RecyclerView tasks = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_task);
        await(() -> tasks.getAdapter().getItemCount() == 4);
        click(row(tasks, 2).findViewById(R.id.btn_task_finish));
        ClassroomActivity classroom = awaitTop(ClassroomActivity.class);
        await(() -> !text(classroom, R.id.tv_question).isEmpty());
        return classroom;
    }

    @Test
    public void classroomRightAnswerGives150gAndTakingItRefreshesTheFarmLists() {
        MainActivity main = farm("13600136000");
        ClassroomActivity classroom = openClassroom(main);
        int right = rightAnswerButton();
        assertTrue(text(classroom, R.id.btn_one).length() > 0);
        click(classroom, right);
        await(() -> classroom.findViewById(R.id.fl_answer).getVisibility() == View.VISIBLE);
        assertEquals("获得150g饲料奖励", text(classroom, R.id.tv_food_num));
        // The answer panel repeats the question and the chosen answer.
        assertEquals(text(classroom, R.id.tv_question), text(classroom, R.id.tv_question_content));
        assertEquals(text(classroom, right), text(classroom, R.id.tv_question_answer));

        // Taking the reward fetches the task list once more and reshows the popup, where row 2
        // then reads 150g.
        int taskLists = server.records("xiaoji/task/list").size();
        click(classroom, R.id.btn_get);
        awaitTop(MainActivity.class);
        await(() -> server.records("xiaoji/task/list").size() == taskLists + 1);
        await(() -> shadowOf(app).getLatestPopupWindow().isShowing());
        RecyclerView tasks = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_task);
        await(() -> tasks.getAdapter().getItemCount() == 4);
        assertEquals("x150g", text(row(tasks, 2), R.id.tv_task_g));
    }

    @Test
    public void classroomWrongAnswerGives30gAndOnlyOnceADay() {
        ClassroomActivity classroom = openClassroom(farm("13600136000"));
        int wrong = rightAnswerButton() == R.id.btn_one ? R.id.btn_two : R.id.btn_one;
        click(classroom, wrong);
        await(() -> classroom.findViewById(R.id.fl_answer).getVisibility() == View.VISIBLE);
        assertEquals("获得30g饲料奖励", text(classroom, R.id.tv_food_num));
        // The question panel is shown again by hand so a second answer can be sent; the server
        // refuses it for the same day.
        classroom.findViewById(R.id.ll_question).setVisibility(View.VISIBLE);
        click(classroom, wrong);
        awaitToast("今天已经答过题了");
    }

    @Test
    public void inviteShowsTheInvitationAndHandsItToTheShareSheet() {
        farm("13600136000");
        InviteActivity invite = (InviteActivity) host.launch(InviteActivity.class);
        await(() -> text(invite, R.id.tv_invite_content).contains("inviter=" + userid));
        click(invite, R.id.btn_share);
        Intent chooser = host.externalIntents.get(0).intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps the text intent in a chooser; the invite link is read from the wrapped
        // intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("share?inviter=" + userid));
    }

    private void addAddress(String name) {
        HttpUtil.getInstance().saveAddress("广东省", "广州市", "天河区", "体育西路1号", "13800000000", name, "1").blockingFirst();
    }

    @Test
    public void redemptionNeedsAnAddressThenOrdersTenEggsAndClosesBothScreens() {
        MainActivity main = farm("13600136000");
        addAddress("张三");
        // With 12 eggs the screen offers and orders 10, leaving 2 once the order is placed.
        server.setStock(userid, 0, 12);
        EggActivity egg = (EggActivity) host.launch(new Intent(app, EggActivity.class).putExtra("eggNum", 12));
        click(egg, R.id.btn_get);
        AddressActivity address = awaitTop(AddressActivity.class);
        await(() -> address.findViewById(R.id.fl_redemption).getVisibility() == View.VISIBLE);
        assertEquals("可兑换10颗鸡蛋", text(address, R.id.tv_egg_num));
        click(address, R.id.btn_redemption);
        // Redemption is refused until an address is checked.
        assertEquals("请选择地址", toast());

        CheckBox check = row(address.findViewById(R.id.rv_address), 0).findViewById(R.id.cb_check);
        click(check);
        click(address, R.id.btn_redemption);
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals("10", server.records("xiaoji/order/add").get(0).get("eggCount"));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_sure));
        await(() -> host.top() == main);
        // Confirming closes both the address and egg screens and lands back on the farm.
        assertTrue(host.all(EggActivity.class).isEmpty());
        JsonObject eggInfo = new Gson().toJsonTree(HttpUtil.getInstance().getEggInfo().blockingFirst().getData()).getAsJsonObject();
        assertEquals(2, eggInfo.get("eggCount").getAsInt());
    }

    @Test
    public void redemptionOfMoreEggsThanHeldIsRefusedWithTheServersMessage() {
        farm("13600136000");
        addAddress("张三");
        // The client is told 10 eggs but the server holds 5, so the refusal text comes from the
        // server.
        server.setStock(userid, 0, 5);
        AddressActivity address = (AddressActivity) host.launch(new Intent(app, AddressActivity.class)
                .putExtra("isRedemption", true).putExtra("eggNum", 10));
        await(() -> address.findViewById(R.id.fl_redemption).getVisibility() == View.VISIBLE);
        click(row(address.findViewById(R.id.rv_address), 0).findViewById(R.id.cb_check));
        click(address, R.id.btn_redemption);
        awaitToast("鸡蛋数量不足");
    }

    @Test
    public void historyListsOrdersPagesAndCopiesTheLogisticsNumber() {
        farm("13600136000");
        RedemptionHistoryActivity empty = (RedemptionHistoryActivity) host.launch(RedemptionHistoryActivity.class);
        await(() -> empty.findViewById(R.id.ll_history_empty).getVisibility() == View.VISIBLE);

        addAddress("李四");
        // 120 eggs pay for the 12 orders of 10 below. The last order is the one shipped, and the
        // list shows it first.
        server.setStock(userid, 0, 120);
        int addressId = new Gson().toJsonTree(HttpUtil.getInstance().getAddressList().blockingFirst().getData())
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        for (int i = 0; i < 12; i++) {
            HttpUtil.getInstance().submitOrder("10", String.valueOf(addressId)).blockingFirst();
        }
        server.shipOrder(12, "顺丰速运", "SF1234567890");
        RedemptionHistoryActivity history = (RedemptionHistoryActivity) host.launch(RedemptionHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_redemption);
        // The first page holds 10 orders.
        await(() -> list.getAdapter().getItemCount() == 10);
        View newest = row(list, 0);
        assertEquals("已发货", text(newest, R.id.tv_state));
        assertEquals("已申请", text(row(list, 1), R.id.tv_state));
        assertEquals("李四", text(newest, R.id.tv_name));
        click(newest.findViewById(R.id.iv_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", toast());

        SmartRefreshLayout refresh = history.findViewById(R.id.srl_redemption);
        // The first load-more fails with the busy toast. The retry appends the remaining 2 orders,
        // for 12 in all.
        server.failNext("xiaoji/order/list");
        refresh.autoLoadMore();
        pass(2);
        awaitToast("服务器繁忙，请稍后重试");
        refresh.autoLoadMore();
        pass(2);
        await(() -> list.getAdapter().getItemCount() == 12);

        // the shipped order's row, bound again to a new unshipped one, shows no logistics
        server.setStock(userid, 0, 10);
        HttpUtil.getInstance().submitOrder("10", String.valueOf(addressId)).blockingFirst();
        refresh.autoRefresh();
        pass(2);
        // Refresh resets the list to the first page of 10, with the new unshipped order on top.
        await(() -> list.getAdapter().getItemCount() == 10 && "已申请".equals(text(row(list, 0), R.id.tv_state)));
        // The shipped order has moved to row 1 and keeps its logistics number.
        assertEquals("SF1234567890", text(row(list, 1), R.id.tv_express_id));
        assertEquals("", text(row(list, 0), R.id.tv_express_name) + text(row(list, 0), R.id.tv_express_id));
    }
}
