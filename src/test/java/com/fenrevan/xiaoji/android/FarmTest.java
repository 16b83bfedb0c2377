package com.fenrevan.xiaoji.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenrevan.xiaoji.android.http.HttpUtil;
import com.fenrevan.xiaoji.android.ui.mvp.address.AddressActivity;
import com.fenrevan.xiaoji.android.ui.mvp.classroom.ClassroomActivity;
import com.fenrevan.xiaoji.android.ui.mvp.egg.EggActivity;
import com.fenrevan.xiaoji.android.ui.mvp.invite.InviteActivity;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.ui.mvp.raiders.RaidersActivity;
import com.fenrevan.xiaoji.android.ui.mvp.redemptionhistory.RedemptionHistoryActivity;
import com.fenrevan.xiaoji.android.ui.mvp.start.StartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The farm, logged in. */
public class FarmTest extends AppTestBase {

    private static final String PHONE = "13900139000";

    private int eggBox(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.ib_egg_box)).getDrawable()).getCreatedFromResId();
    }

    private void pullToRefresh(MainActivity main, String fodder) {
        ((SmartRefreshLayout) main.findViewById(R.id.srl_main)).autoRefresh();
        pass(2);
        await(() -> text(main, R.id.tv_fodder_num).equals(fodder));
    }

    private View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private View row(View window, int recyclerId, int position) {
        return row(window.findViewById(recyclerId), position);
    }

    private View openFodderWindow(MainActivity main) {
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        click(main, R.id.ib_get_fodder);
        await(() -> shadowOf(app).getLatestPopupWindow() != before
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_task) != null);
        return popup();
    }

    private Set<String> adEvents() {
        Set<String> events = new HashSet<>();
        for (Map<String, String> record : server.records("outerAdv/oper/add")) {
            events.add(record.get("event"));
        }
        return events;
    }

    @Test
    public void resumeShowsFodderHatchEggBoxAndUpdateOnlyWhenNewer() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = farm(PHONE);
        assertEquals("0g", text(main, R.id.tv_fodder_num));
        assertEquals(R.drawable.main_icon_egg_box_0, eggBox(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_food_get).getVisibility());
        await(() -> server.records("user/umengtoken/set").size() == 1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);

        server.setStock(userid, 120, 7);
        pullToRefresh(main, "120g");
        assertEquals(R.drawable.main_icon_egg_box_7, eggBox(main));
        assertEquals(View.GONE, main.findViewById(R.id.tv_egg_all_num).getVisibility());
        server.setStock(userid, 120, 12);
        server.setVersion(4, "1.0.3");
        click(main, R.id.ib_rule);
        click(awaitTop(RaidersActivity.class), R.id.ib_back);
        await(() -> eggBox(main) == R.drawable.main_icon_egg_box_10);
        assertEquals("12", text(main, R.id.tv_egg_all_num));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "发现新版本 V1.0.3".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void collectingWheatAddsItsGramsAndTheVideoDoublesThem() {
        server.setPackageConfig(0, 1, 60, "wx_test");
        MainActivity main = farm(PHONE);
        await(() -> text(main, R.id.stv_wheat_one_num).equals("20g"));
        click(main, R.id.fl_wheat_one);
        await(() -> text(main, R.id.tv_fodder_num).equals("20g"));
        View window = popup();
        assertEquals("恭喜获得20g饲料奖励", text(window, R.id.tv_tip));
        assertEquals("饲料翻倍", text(window, R.id.btn_double));

        click(window.findViewById(R.id.btn_double));
        await(() -> popup() != window);
        assertEquals("恭喜获得20g饲料奖励", text(popup(), R.id.tv_tip));
        assertEquals("确定", text(popup(), R.id.btn_double));
        await(() -> adEvents().containsAll(Set.of("show", "complete", "reward", "close")));
        pullToRefresh(main, "40g");

        // a skipped video earns nothing
        await(() -> main.findViewById(R.id.fl_wheat_one).getVisibility() == View.VISIBLE);
        click(main, R.id.fl_wheat_one);
        await(() -> text(main, R.id.tv_fodder_num).equals("70g"));
        TTRewardVideoAd.skipNext = true;
        click(popup().findViewById(R.id.btn_double));
        await(() -> adEvents().contains("skip"));
        host.waitFor(() -> false, 300);
        assertEquals(1, server.records("xiaoji/food/double").size());
    }

    @Test
    public void feedingNeeds300gWaitsForEatingAndLaysAnEggAt100Percent() {
        MainActivity main = farm(PHONE);
        click(main, R.id.fl_fodder_num);
        assertEquals("饲料不足哦，集满300g再喂养吧", toast());
        server.setStock(userid, 1300, 0);
        pullToRefresh(main, "1300g");

        for (int feed = 1; feed <= 4; feed++) {
            click(main, R.id.fl_fodder_num);
            String left = (1300 - feed * 300) + "g";
            await(() -> text(main, R.id.tv_fodder_num).equals(left));
            assertEquals(View.VISIBLE, main.findViewById(R.id.fl_time).getVisibility());
            if (feed == 1) {
                assertEquals("25%", text(main, R.id.tv_egg_percent));
                click(main, R.id.fl_fodder_num);
                assertEquals("不要着急，小鸡还没吃完呢", toast());
                click(main, R.id.iv_chick);
                assertEquals("小鸡正在吃食，请稍候再逗他", toast());
                pass(5);
                assertTrue(text(main, R.id.tv_time_percent).endsWith("秒"));
            }
            server.advanceClock(31);
            pass(31);
            await(() -> main.findViewById(R.id.fl_time).getVisibility() == View.GONE);
        }
        assertEquals("0%", text(main, R.id.tv_egg_percent));
        assertEquals(R.drawable.main_icon_egg_box_1, eggBox(main));
    }

    @Test
    public void signingTodayAndDoublingItOnceWithoutVideo() {
        MainActivity main = farm(PHONE);
        View window = openFodderWindow(main);
        assertEquals(7, ((RecyclerView) window.findViewById(R.id.rv_sign)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) window.findViewById(R.id.rv_task)).getAdapter().getItemCount());
        assertEquals("领取", text(row(window, R.id.rv_sign, 0), R.id.tv_sign_day));

        click(row(window, R.id.rv_sign, 0));
        await(() -> popup() != window);
        View food = popup();
        assertEquals("签到成功，恭喜获得10g饲料奖励", text(food, R.id.tv_tip));
        assertEquals("可翻倍", text(row(window, R.id.rv_sign, 0), R.id.tv_sign_day));
        main.presenter.signToday(main, false, "0", 0);
        awaitToast("今天已经签到过了");

        click(food.findViewById(R.id.btn_double));
        await(() -> popup() != food);
        assertEquals("恭喜获得10g饲料奖励", text(popup(), R.id.tv_tip));
        assertEquals("已领", text(row(window, R.id.rv_sign, 0), R.id.tv_sign_day));
        main.presenter.signToday(main, false, "1", 0);
        awaitToast("今天已经翻倍过了");
        pullToRefresh(main, "20g");
    }

    @Test
    public void doublingTheSignWithVideoRunsTheAdFirst() {
        server.setPackageConfig(0, 1, 60, "wx_test");
        MainActivity main = farm(PHONE);
        View window = openFodderWindow(main);
        click(row(window, R.id.rv_sign, 0));
        await(() -> "可翻倍".equals(text(row(window, R.id.rv_sign, 0), R.id.tv_sign_day)));
        shadowOf(app).getLatestPopupWindow().dismiss();
        click(row(window, R.id.rv_sign, 0));
        await(() -> "已领".equals(text(row(window, R.id.rv_sign, 0), R.id.tv_sign_day)));
        await(() -> adEvents().contains("close"));
        assertEquals("1", server.records("xiaoji/sign/do").get(1).get("isDouble"));
    }

    @Test
    public void claimingATaskRewardAndEachToDoTypeGoesWhereItShould() {
        MainActivity main = farm(PHONE);
        HttpUtil.getInstance().submitAnswer("1").blockingFirst();
        View window = openFodderWindow(main);
        View classroom = row(window, R.id.rv_task, 2);
        assertEquals("领取", text(classroom, R.id.btn_task_finish));
        click(classroom.findViewById(R.id.btn_task_finish));
        await(() -> "已领取".equals(text(row(window, R.id.rv_task, 2), R.id.btn_task_finish)));
        pullToRefresh(main, "150g");

        click(row(openFodderWindow(main), R.id.rv_task, 0).findViewById(R.id.btn_task_finish));
        click(awaitTop(InviteActivity.class), R.id.fl_back);
        awaitTop(MainActivity.class);

        click(row(openFodderWindow(main), R.id.rv_task, 3).findViewById(R.id.btn_task_finish));
        assertEquals("短视频暂无开放哦", toast());

        grant(Manifest.permission.READ_PHONE_STATE);
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        click(row(openFodderWindow(main), R.id.rv_task, 1).findViewById(R.id.btn_task_finish));
        wechatReplies("bind1");
        awaitToast("绑定微信成功");
        assertEquals(1, server.records("user/wx/bind").size());
        await(() -> shadowOf(app).getLatestPopupWindow() != before && shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals("领取", text(row(popup(), R.id.rv_task, 1), R.id.btn_task_finish));
    }

    @Test
    public void videoTaskWatchesTheAdAndCountsIt() {
        server.setPackageConfig(0, 1, 60, "wx_test");
        MainActivity main = farm(PHONE);
        click(row(openFodderWindow(main), R.id.rv_task, 3).findViewById(R.id.btn_task_finish));
        await(() -> server.records("xiaoji/task/adv").size() == 1);
        await(() -> shadowOf(app).getLatestPopupWindow().isShowing()
                && "领取".equals(text(row(popup(), R.id.rv_task, 3), R.id.btn_task_finish)));
        assertEquals("1", text(row(popup(), R.id.rv_task, 3), R.id.tv_task_finish));

        // claimed, it counts down to the next video; the list bound again keeps one countdown, which closing stops
        View window = popup();
        HttpUtil.getInstance().submitAnswer("1").blockingFirst();
        click(row(window, R.id.rv_task, 3).findViewById(R.id.btn_task_finish));
        await(() -> text(row(window, R.id.rv_task, 3), R.id.btn_task_finish).startsWith("00:"));
        click(row(window, R.id.rv_task, 2).findViewById(R.id.btn_task_finish));
        await(() -> "已领取".equals(text(row(window, R.id.rv_task, 2), R.id.btn_task_finish)));
        shadowOf(app).getLatestPopupWindow().dismiss();
        String[] shown = new String[4];
        for (int i = 0; i < 4; i++) {
            shown[i] = text(row(window, R.id.rv_task, i), R.id.btn_task_finish);
        }
        pass(3);
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i], text(row(window, R.id.rv_task, i), R.id.btn_task_finish));
        }
    }

    @Test
    public void classroomTaskOpensTheClassroom() {
        MainActivity main = farm(PHONE);
        click(row(openFodderWindow(main), R.id.rv_task, 2).findViewById(R.id.btn_task_finish));
        awaitTop(ClassroomActivity.class);
    }

    @Test
    public void friendsRankingPagesShowsOwnRowAndInvites() {
        for (int i = 0; i < 11; i++) {
            int other = login(String.format("137000000%02d", i)).getUserid();
            server.setStock(other, 0, i + 1);
        }
        MainActivity main = farm(PHONE);
        click(main, R.id.ib_friend);
        View window = popup();
        RecyclerView list = window.findViewById(R.id.rv_friend);
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("用户" + userid + "(我自己)", text(window, R.id.tv_nickname));
        assertEquals("累计集齐0颗鸡蛋", text(window, R.id.tv_egg_num));
        assertEquals("12", text(window, R.id.tv_sort_num));
        assertEquals("累计集齐11颗鸡蛋", text(row(window, R.id.rv_friend, 0), R.id.tv_egg_num));
        assertEquals(View.VISIBLE, row(window, R.id.rv_friend, 0).findViewById(R.id.iv_sort_num).getVisibility());
        assertEquals("4", text(row(window, R.id.rv_friend, 3), R.id.tv_sort_num));

        ((SmartRefreshLayout) window.findViewById(R.id.srl_friend)).autoLoadMore();
        pass(2);
        await(() -> list.getAdapter().getItemCount() == 12);
        click(window.findViewById(R.id.btn_invite));
        awaitTop(InviteActivity.class);
    }

    @Test
    public void friendsWindowIsEmptyWithNoOneElse() {
        MainActivity main = farm(PHONE);
        click(main, R.id.ib_friend);
        View window = popup();
        await(() -> window.findViewById(R.id.ll_friend_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, window.findViewById(R.id.srl_friend).getVisibility());
    }

    @Test
    public void eggBoxOpensTheCabinetWhichRedeemsFromTenEggs() {
        MainActivity main = farm(PHONE);
        click(main, R.id.ib_egg_box);
        EggActivity egg = awaitTop(EggActivity.class);
        assertFalse(egg.findViewById(R.id.btn_get).isClickable());
        server.setStock(userid, 0, 12);
        click(egg, R.id.ib_back);

        pullToRefresh(main, "0g");
        await(() -> eggBox(main) == R.drawable.main_icon_egg_box_10);
        click(main, R.id.ib_egg_box);
        egg = awaitTop(EggActivity.class);
        assertEquals("当前已经获得12颗鸡蛋", text(egg, R.id.tv_egg_num));
        click(egg, R.id.btn_get);
        AddressActivity address = awaitTop(AddressActivity.class);
        assertTrue(address.getIntent().getBooleanExtra("isRedemption", false));
        click(address, R.id.fl_back);
        click(awaitTop(EggActivity.class), R.id.ll_history);
        awaitTop(RedemptionHistoryActivity.class);
    }

    @Test
    public void eggBoxDoesNothingUntilTheEggInfoHasLoaded() {
        server.failNext("xiaoji/egg/info");
        login(PHONE);
        host.launch(StartActivity.class);
        MainActivity main = awaitTop(MainActivity.class);
        awaitToast("服务器繁忙，请稍后重试");
        click(main, R.id.ib_egg_box);
        assertSame(main, host.top());
    }

    @Test
    public void rulesPagesMoveTheDots() {
        MainActivity main = farm(PHONE);
        click(main, R.id.ib_rule);
        RaidersActivity rules = awaitTop(RaidersActivity.class);
        ViewPager pager = rules.findViewById(R.id.vp_raiders);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        host.settle();
        assertEquals(R.drawable.raiders_icon_circle_pre,
                shadowOf(((ImageView) rules.findViewById(R.id.iv_point_three)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.raiders_icon_circle_un,
                shadowOf(((ImageView) rules.findViewById(R.id.iv_point_one)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingTheChickMakesItSmile() {
        MainActivity main = farm(PHONE);
        ImageView chick = main.findViewById(R.id.iv_chick);
        Object wink = chick.getDrawable();
        click(chick);
        assertNotSame(wink, chick.getDrawable());
    }

    @Test
    public void guideStepsThroughItsPicturesOnlyOnTheFirstEntry() {
        MainActivity main = farm(PHONE);
        View guide = main.findViewById(R.id.fl_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_guide_one).getVisibility());
        click(guide);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_guide_two).getVisibility());
        click(guide);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_guide_four).getVisibility());
        click(guide);
        assertEquals(View.GONE, guide.getVisibility());

        MainActivity.newInstance(main);
        host.settle();
        assertEquals(View.GONE, host.top().findViewById(R.id.fl_guide).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndBackAsksForASecondPress() {
        MainActivity main = farm(PHONE);
        int eggInfoCalls = server.records("xiaoji/egg/info").size();
        server.setStock(userid, 60, 0);
        pullToRefresh(main, "60g");
        assertEquals(eggInfoCalls + 1, server.records("xiaoji/egg/info").size());
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", toast());
    }
}
