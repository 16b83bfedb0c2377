/*
 * Runs the home screen of a chick-raising game: it shows feed stock, egg-hatching and eating
 * progress, and up to three floating food pickups, and opens popups for sign-in and tasks,
 * friends, and food rewards. Taps and lifecycle callbacks call MainPresenter, and its results come
 * back through the IMainView success methods, which fill the shared lists and views. The egg-info
 * callbacks also start a one-second countdown and switch between looping chick GIFs. The task and
 * sign popup opens only once both lists are non-empty. Rewarded-video ads are loaded on demand,
 * and on close, if the reward was verified, they trigger the doubling, task or sign request chosen
 * by a type code.
 */
package com.fenrevan.xiaoji.android.ui.mvp.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.EggInfoBean;
import com.fenrevan.xiaoji.android.bean.FoodBean;
import com.fenrevan.xiaoji.android.bean.FriendBean;
import com.fenrevan.xiaoji.android.bean.SignBean;
import com.fenrevan.xiaoji.android.bean.TaskBean;
import com.fenrevan.xiaoji.android.bean.UserInfoBean;
import com.fenrevan.xiaoji.android.bean.VersionBean;
import com.fenrevan.xiaoji.android.ui.adapter.FriendAdapter;
import com.fenrevan.xiaoji.android.ui.adapter.SignAdapter;
import com.fenrevan.xiaoji.android.ui.adapter.TaskAdapter;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.ui.customview.CommonPopupWindow;
import com.fenrevan.xiaoji.android.ui.customview.StrokeTextView;
import com.fenrevan.xiaoji.android.ui.mvp.classroom.ClassroomActivity;
import com.fenrevan.xiaoji.android.ui.mvp.egg.EggActivity;
import com.fenrevan.xiaoji.android.ui.mvp.invite.InviteActivity;
import com.fenrevan.xiaoji.android.ui.mvp.login.LoginActivity;
import com.fenrevan.xiaoji.android.ui.mvp.mine.MineActivity;
import com.fenrevan.xiaoji.android.ui.mvp.raiders.RaidersActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.LoadingDialogUtil;
import com.fenrevan.xiaoji.android.utils.LogUtil;
import com.fenrevan.xiaoji.android.utils.LoginUtil;
import com.fenrevan.xiaoji.android.utils.ScreenUtil;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;
import com.fenrevan.xiaoji.android.utils.StatusBarUtil;
import com.fenrevan.xiaoji.android.utils.TTAdManagerHolder;
import com.fenrevan.xiaoji.android.utils.TimestampUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;
import com.fenrevan.xiaoji.android.utils.UpdateUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Acts as the view half of the presenter pair and as the pull-to-refresh listener for the main
 * SmartRefreshLayout. All UI state lives in fields that the presenter callbacks rewrite.
 */
public class MainActivity extends BaseActivity implements IMainView, OnRefreshListener {

    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this activity, so an
     * older instance being destroyed cannot clear a newer one.
     */
    public static MainActivity instance = null;

    /**
     * Starts the activity with a plain intent, adding no flags or extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.mh_main)
    MaterialHeader mhMain;
    @BindView(R.id.srl_main)
    SmartRefreshLayout srlMain;
    @BindView(R.id.ib_rule)
    ImageButton ibRule;
    @BindView(R.id.tv_fodder_num)
    StrokeTextView tvFodderNum;
    @BindView(R.id.fl_fodder_num)
    FrameLayout flFodderNum;
    @BindView(R.id.fl_time)
    FrameLayout flTime;
    @BindView(R.id.ib_head)
    ImageView ibHead;
    @BindView(R.id.iv_guide_four)
    ImageView ivGuideFour;
    @BindView(R.id.iv_guide_one)
    ImageView ivGuideOne;
    @BindView(R.id.iv_guide_three)
    ImageView ivGuideThree;
    @BindView(R.id.iv_guide_two)
    ImageView ivGuideTwo;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    @BindView(R.id.pb_egg)
    ProgressBar pbEgg;
    @BindView(R.id.tv_egg_percent)
    StrokeTextView tvEggPercent;
    @BindView(R.id.v_food_get)
    View vFoodGet;
    @BindView(R.id.tv_egg_all_num)
    TextView tvEggAllNum;
    @BindView(R.id.ib_egg_box)
    ImageButton ibEggBox;
    @BindView(R.id.pb_time)
    ProgressBar pbTime;
    @BindView(R.id.tv_time_percent)
    TextView tvTimePercent;
    @BindView(R.id.ib_friend)
    ImageButton ibFriend;
    @BindView(R.id.ib_get_fodder)
    ImageButton ibGetFodder;
    @BindView(R.id.fl_wheat_one)
    FrameLayout flWheatOne;
    @BindView(R.id.fl_wheat_two)
    FrameLayout flWheatTwo;
    @BindView(R.id.fl_wheat_three)
    FrameLayout flWheatThree;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.stv_wheat_one_num)
    StrokeTextView stvWheatOneNum;
    @BindView(R.id.stv_wheat_two_num)
    StrokeTextView stvWheatTwoNum;
    @BindView(R.id.stv_wheat_three_num)
    StrokeTextView stvWheatThreeNum;
    @BindView(R.id.iv_chick)
    ImageView ivChick;
    @BindView(R.id.iv_fodder)
    ImageView ivFodder;
    @BindView(R.id.iv_hand_one)
    ImageView ivHandOne;
    @BindView(R.id.iv_hand_two)
    ImageView ivHandTwo;

    /**
     * Each popup is rebuilt from scratch every time it is opened, and these fields keep the latest
     * one so that its own listeners can dismiss it.
     */
    private CommonPopupWindow getFoodWindow;
    private CommonPopupWindow foodWindow;
    private CommonPopupWindow friendWindow;

    /**
     * Created in onCreate before initGuide and before any lifecycle callback can call it. Public
     * so that other code can reach it through the static instance.
     */
    public MainPresenter presenter;

    /**
     * Holds only foods with FType 1, in server order. Index 0, 1 and 2 map to the first, second
     * and third wheat slot, so the slot tap handlers rely on that order.
     */
    private List<FoodBean> floatFoods;
    /**
     * These list objects are handed by reference to TaskAdapter and SignAdapter. They are
     * therefore cleared and refilled in place, never reassigned, so the adapters keep seeing the
     * current data.
     */
    public List<TaskBean> taskBeans;
    public List<SignBean> signBeans;
    private List<FriendBean> friendBeans;

    private TaskAdapter taskAdapter;
    private SignAdapter signAdapter;
    private FriendAdapter friendAdapter;

    private Animation floatFoodAnimation;
    private Animation boxFoodAnimation;

    /**
     * The latest egg state from the server. The countdown's onTick also overwrites its
     * eatupSeconds every second, and the feed and chick tap checks read that live value.
     */
    private EggInfoBean myEggInfoBean;

    /**
     * At most one feeding countdown runs at a time. Every path that starts a new one, or that
     * reloads egg info, cancels the old one first.
     */
    private CountDownTimer countDownTimer;
    private RxPermissions rxPermissions;
    /**
     * The friend list is paged with a fixed size of 10. Index 1 is the first page; load-more
     * increments it, and opening the friend popup resets it.
     */
    private int friendPageIndex = 1;
    private int friendPageSize = 10;
    /**
     * True when the next friend page replaces the list (first page), false when it is appended
     * (load-more).
     */
    private boolean isFriendRefresh = true;
    /**
     * Guide step counter: 0 means the guide is not shown, and 1 to 3 are the steps advanced by
     * taps on the guide overlay.
     */
    private int guideNum = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; exit() compares
     * against it.
     */
    private long exitTime = 0;

    private TTAdManager ttAdManager;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private RequestManager mRequestManager;
    /**
     * Makes sure the "下载中" toast appears once per download run. onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Views from the task and sign popup. They are kept as fields so the food popup can show the
     * dark overlay mFlBlack on top of it; they stay null until that popup has been built.
     */
    private FrameLayout mLlGetFood;
    private FrameLayout mFlBlack;
    /**
     * Views from the friend popup, assigned in its initView and written by getFriendListSuccess.
     */
    private SmartRefreshLayout mSrlFriend;
    private LinearLayout mLlFriendEmpty;
    private TextView mTvSortNum;
    private ImageView mIvSortNum;
    private ImageView mIvHead;
    private TextView mTvNickname;
    private TextView mTvEggNum;
    /**
     * The chick and hint GIFs are recreated on each start, and these fields let the stop methods
     * halt whichever one is playing.
     */
    private GifDrawable chickWink;
    private GifDrawable chickEat;
    private GifDrawable chickSmile;
    private GifDrawable handOne;
    private GifDrawable handTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything else so that the init steps below can touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        instance = this;

        // The lists must exist before any presenter callback tries to fill them, and the presenter
        // before anything calls it.
        initList();
        initListener();
        initRxPermission();
        initAnimation();
        initPresenter();
        initGuide();
    }

    /**
     * Creates empty lists once, so the null checks elsewhere always pass after onCreate.
     */
    private void initList() {
        floatFoods = new ArrayList<>();
        taskBeans = new ArrayList<>();
        signBeans = new ArrayList<>();
        friendBeans = new ArrayList<>();
    }

    private void initListener() {
        srlMain.setOnRefreshListener(this);
        // Sets the colour of the pull-down spinner.
        mhMain.setColorSchemeColors(Color.parseColor("#3DCDAB"));
    }

    private void initRxPermission() {
        rxPermissions = new RxPermissions(this);
    }

    private void initAnimation() {
        floatFoodAnimation = AnimationUtils.loadAnimation(this, R.anim.float_food_anim);
        boxFoodAnimation = AnimationUtils.loadAnimation(this, R.anim.box_food_anim);
    }

    private void initPresenter() {

        presenter = new MainPresenter(this);
    }

    /**
     * Shows the first guide step only on the first launch, using a SharedPreferences flag.
     */
    private void initGuide() {
        //是否首次进入
        boolean isNotFirst = (boolean) SharedPreferencesUtil.getData(MainActivity.this, "isNotFirst", false);
        if (!isNotFirst) {
            flGuide.setVisibility(View.VISIBLE);
            ivGuideOne.setVisibility(View.VISIBLE);
            guideNum = 1;
            // The flag is written as soon as the guide is shown, so the guide never appears again
            // even if the user quits before finishing it.
            SharedPreferencesUtil.writeData(MainActivity.this, "isNotFirst", true);
        } else {
            flGuide.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Every time the screen comes back it checks for updates, refreshes the ad manager and
        // reloads all data, so changes made on other screens (login, feeding, tasks) show up.
        super.onResume();
        StatusBarUtil.setStatusBar(this, false);
        initVersion();
        initAdv();
        // Any running countdown is dropped here because initData requests new egg info, and
        // getEggInfoSuccess starts a fresh timer from the server's remaining seconds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        initData();
    }

    private void initData() {
        // When logged in it requests user, egg and food data; when logged out it puts every
        // counter and progress view back to its empty state.
        if (LoginUtil.isLogin()) {
            //获取用户信息
            presenter.getUserInfo(this, false);
            //获取自己的小鸡信息
            presenter.getEggInfo(this, true);
            //获取食物列表
            presenter.getFoodList(this, false);

            // The push token is sent again on each resume until submitUmengSuccess has set the
            // flag once.
            if (!isUMengBind) {
                //友盟推送token提交到服务器绑定
                presenter.submitUmengToken(BaseApplication.getdToken());
            }
        } else {
            // The logged-out reset matches the one in refreshData, so a user who logs out sees no
            // stale numbers from the previous account.
            ibHead.setImageResource(R.drawable.main_icon_default_head);
            tvFodderNum.setText("0g");
            tvEggPercent.setText("");
            pbEgg.setProgress(0);
            tvTimePercent.setText("");
            pbTime.setProgress(0);
            ivFodder.setVisibility(View.GONE);
            ibEggBox.setImageResource(R.drawable.main_icon_egg_box_0);
            tvEggAllNum.setVisibility(View.GONE);
            vFoodGet.setVisibility(View.GONE);
        }
        // The idle wink animation is always started, but a later getEggInfoSuccess swaps in the
        // eating GIF if the chick is still eating.
        initChickWink();
    }

    private void initVersion() {
        // The update check needs storage permission. If the permission is denied, only a toast is
        // shown and no version request is sent.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        //版本检查 检查更新
                        presenter.getVersion(MainActivity.this, false, "0", true);
                    } else {
                        ToastUtil.shortShow(MainActivity.this, "您未开启所需权限，部分功能将不可用哦");
                    }
                });
    }

    private void initAdv() {
        // 获取TTAdManager对象
        ttAdManager = TTAdManagerHolder.get();
        // Glide is bound to this activity so that image requests follow its lifecycle.
        mRequestManager = Glide.with(this);
    }


    @OnClick({R.id.ib_head, R.id.fl_guide, R.id.ib_get_fodder, R.id.ib_rule, R.id.fl_fodder_num,
            R.id.ib_egg_box, R.id.ib_friend, R.id.fl_wheat_one, R.id.fl_wheat_two, R.id.fl_wheat_three, R.id.iv_chick})
    public void onViewClicked(View view) {
        // Taps are split by login state. Logged-out taps mostly open LoginActivity, passing a
        // distinct number per button. Opening the rules screen, stepping the guide and teasing the
        // chick work in both states.
        if (LoginUtil.isLogin()) {
            switch (view.getId()) {
                case R.id.ib_head:
                    //进入个人中心
                    MineActivity.newInstance(MainActivity.this);
                    break;
                case R.id.fl_guide:
                    // Tap 1 swaps image one for two, tap 2 shows images three and four together,
                    // and any later tap hides the whole overlay.
                    if (guideNum == 1) {
                        ivGuideOne.setVisibility(View.GONE);
                        ivGuideTwo.setVisibility(View.VISIBLE);
                        guideNum = guideNum + 1;
                    } else if (guideNum == 2) {
                        ivGuideTwo.setVisibility(View.GONE);
                        ivGuideThree.setVisibility(View.VISIBLE);
                        ivGuideFour.setVisibility(View.VISIBLE);
                        guideNum = guideNum + 1;
                    } else if (guideNum >= 3) {
                        ivGuideThree.setVisibility(View.GONE);
                        ivGuideFour.setVisibility(View.GONE);
                        flGuide.setVisibility(View.GONE);
                    }
                    break;
                case R.id.ib_get_fodder:
                    //清空列表重新设置数据
                    if (taskBeans != null && taskBeans.size() > 0) {
                        // Both lists are emptied before both requests go out, so the popup opens
                        // only after both responses have refilled them. Whichever callback arrives
                        // second sees the other list non-empty.
                        taskBeans.clear();
                    }
                    if (signBeans != null && signBeans.size() > 0) {
                        signBeans.clear();
                    }

                    presenter.getTaskList(MainActivity.this, true, true);
                    presenter.getSignList(MainActivity.this, false);
                    break;
                case R.id.ib_rule:
                    RaidersActivity.newInstance(MainActivity.this);
                    break;
                case R.id.fl_fodder_num://喂养小鸡
                    // The feeding hint hand disappears on the first tap, whatever the outcome of
                    // the feed check.
                    ivHandTwo.setVisibility(View.GONE);
                    // Feeding needs the chick to have finished eating (eatupSeconds 0) and at
                    // least 300 g of feed. For example, 299 g gives the "not enough" toast and 300
                    // g submits. No check runs until egg info has loaded.
                    if (myEggInfoBean != null) {
                        if (myEggInfoBean.getEatupSeconds() > 0) {
                            ToastUtil.shortShow(MainActivity.this, "不要着急，小鸡还没吃完呢");
                        } else {
                            if (myEggInfoBean.getFood() < 300) {
                                ToastUtil.shortShow(MainActivity.this, "饲料不足哦，集满300g再喂养吧");
                            } else {
                                presenter.submitFeedChick(MainActivity.this, true);
                            }
                        }
                    }
                    break;
                case R.id.ib_egg_box://查看蛋柜
                    // Opening the egg box also dismisses its hint hand, and the current egg count
                    // is passed to EggActivity.
                    ivHandOne.setVisibility(View.GONE);
                    if (myEggInfoBean != null) {
                        EggActivity.newInstance(MainActivity.this, this.myEggInfoBean.getEggCount());
                    }
                    break;
                case R.id.ib_friend://好友助力
                    // Opening the friend popup always starts from page 1 in replace mode.
                    isFriendRefresh = true;
                    friendPageIndex = 1;
                    presenter.getFriendList(MainActivity.this, true, String.valueOf(friendPageIndex), String.valueOf(friendPageSize));
                    initFriendWindow();
                    break;
                case R.id.fl_wheat_one://0
                    //食物收取
                    if (floatFoods != null && floatFoods.size() >= 1) {
                        // The id of the food shown in slot one is sent. The slot is hidden right
                        // away, without waiting for the response; receiveFoodSuccess later reloads
                        // the egg info.
                        presenter.receiveFood(MainActivity.this, true, String.valueOf(floatFoods.get(0).getId()), false, false, 0);
                    }
                    // The float animation is cleared before hiding, otherwise a running view
                    // animation can keep drawing the slot.
                    flWheatOne.clearAnimation();
                    flWheatOne.setVisibility(View.GONE);
                    break;
                case R.id.fl_wheat_two://1
                    if (floatFoods != null && floatFoods.size() >= 2) {
                        presenter.receiveFood(MainActivity.this, true, String.valueOf(floatFoods.get(1).getId()), false, false, 0);
                    }
                    flWheatTwo.clearAnimation();
                    flWheatTwo.setVisibility(View.GONE);
                    break;
                case R.id.fl_wheat_three://2
                    if (floatFoods != null && floatFoods.size() >= 3) {
                        presenter.receiveFood(MainActivity.this, true, String.valueOf(floatFoods.get(2).getId()), false, false, 0);
                    }
                    flWheatThree.clearAnimation();
                    flWheatThree.setVisibility(View.GONE);
                    break;
                case R.id.iv_chick:
                    // Teasing is blocked only while the chick is eating. With no egg info loaded
                    // yet, the smile is played anyway.
                    if (myEggInfoBean != null) {
                        if (myEggInfoBean.getEatupSeconds() > 0) {
                            ToastUtil.shortShow(MainActivity.this, "小鸡正在吃食，请稍候再逗他");
                        } else {
                            stopChickEat();
                            stopChickWink();
                            initChickSmile();
                        }
                    } else {
                        stopChickEat();
                        stopChickWink();
                        initChickSmile();
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (view.getId()) {
                // Each button passes its own number to LoginActivity: 1 head, 3 fodder, 4 feed, 5
                // egg box, 2 friends, 6 to 8 the three wheat slots.
                case R.id.ib_head:
                    //未登录时点击这个按钮进入登录页面
                    LoginActivity.newInstance(this, 1);
                    break;
                case R.id.ib_get_fodder:
                    LoginActivity.newInstance(this, 3);
                    break;
                case R.id.ib_rule:
                    RaidersActivity.newInstance(MainActivity.this);
                    break;
                case R.id.fl_fodder_num:
                    LoginActivity.newInstance(this, 4);
                    break;
                case R.id.ib_egg_box:
                    LoginActivity.newInstance(this, 5);
                    break;
                case R.id.ib_friend:
                    LoginActivity.newInstance(this, 2);
                    break;
                case R.id.fl_guide:
                    if (guideNum == 1) {
                        ivGuideOne.setVisibility(View.GONE);
                        ivGuideTwo.setVisibility(View.VISIBLE);
                        guideNum = guideNum + 1;
                    } else if (guideNum == 2) {
                        ivGuideTwo.setVisibility(View.GONE);
                        ivGuideThree.setVisibility(View.VISIBLE);
                        ivGuideFour.setVisibility(View.VISIBLE);
                        guideNum = guideNum + 1;
                    } else if (guideNum >= 3) {
                        ivGuideThree.setVisibility(View.GONE);
                        ivGuideFour.setVisibility(View.GONE);
                        flGuide.setVisibility(View.GONE);
                    }
                    break;
                case R.id.fl_wheat_one:
                    LoginActivity.newInstance(this, 6);
                    break;
                case R.id.fl_wheat_two:
                    LoginActivity.newInstance(this, 7);
                    break;
                case R.id.fl_wheat_three:
                    LoginActivity.newInstance(this, 8);
                    break;
                case R.id.iv_chick:
                    // Logged-out users can still tease the chick; the current GIF is stopped
                    // before the smile replaces it.
                    stopChickEat();
                    stopChickWink();
                    initChickSmile();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Loads the wink GIF into the chick view and restarts it from its completion callback, so it
     * loops until another GIF replaces it. A failed load only prints the stack trace and leaves
     * the previous image.
     */
    private void initChickWink() {
        try {
            chickWink = new GifDrawable(getResources(), R.drawable.main_gif_chick_wink);
            ivChick.setImageDrawable(chickWink);
            // Each call creates a new drawable, so this listener is attached only to the instance
            // built here.
            chickWink.addAnimationListener(loopNumber -> {
                chickWink.start();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same looping setup as the wink, used while the countdown says the chick is eating.
     */
    private void initChickEat() {
        try {
            chickEat = new GifDrawable(getResources(), R.drawable.main_gif_chick_eat);
            ivChick.setImageDrawable(chickEat);
            chickEat.addAnimationListener(loopNumber -> {
                chickEat.start();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the smile for a set loop count, and its completion callback returns the chick to the
     * looping wink.
     */
    private void initChickSmile() {
        try {
            chickSmile = new GifDrawable(getResources(), R.drawable.chick_smile);
            ivChick.setImageDrawable(chickSmile);
            // The loop count is set before the listener, so the smile does not repeat indefinitely
            // like the wink and eat GIFs.
            chickSmile.setLoopCount(2);
            chickSmile.addAnimationListener(loopNumber -> {
                initChickWink();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the eating GIF only if one exists and is playing; calling it when nothing has been
     * loaded does nothing.
     */
    private void stopChickEat() {
        if (chickEat != null && chickEat.isPlaying()) {
            chickEat.stop();
        }
    }

    private void stopChickSmile() {
        if (chickSmile != null && chickSmile.isPlaying()) {
            chickSmile.stop();
        }
    }

    private void stopChickWink() {
        if (chickWink != null && chickWink.isPlaying()) {
            chickWink.stop();
        }
    }

    /**
     * Makes the egg-box hint visible and loops its GIF by restarting on completion. Callers make
     * sure it runs at most once per install by checking the handOne preference.
     */
    private void initHandOne() {
        ivHandOne.setVisibility(View.VISIBLE);
        try {
            handOne = new GifDrawable(getResources(), R.drawable.hand_one);
            ivHandOne.setImageDrawable(handOne);
            handOne.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    handOne.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeding hint counterpart of initHandOne, shown once per install behind the handTwo
     * preference.
     */
    private void initHandTwo() {
        ivHandTwo.setVisibility(View.VISIBLE);
        try {
            handTwo = new GifDrawable(getResources(), R.drawable.hand_two);
            ivHandTwo.setImageDrawable(handTwo);
            handTwo.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    handTwo.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            //设置头像
            RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(MainActivity.this).load(userInfoBean.getFaceurl() + "?x-oss-process=style/square_s")
                    .apply(options)
                    .error(R.drawable.main_icon_default_head)
                    .into(ibHead);
        }
    }

    @Override
    public void getEggInfoSuccess(EggInfoBean eggInfoBean) {
        if (eggInfoBean != null) {
            // Stored before the countdown starts, because onTick reads and rewrites this same
            // object rather than the parameter.
            this.myEggInfoBean = eggInfoBean;
            //饲料
            tvFodderNum.setText(eggInfoBean.getFood() + "g");
            //蛋柜
            if (eggInfoBean.getEggCount() > 10) {
                // Counts above 10 use the box_10 image, and 10 or fewer are looked up by name. For
                // example, 4 resolves drawable main_icon_egg_box_4 and 10 resolves
                // main_icon_egg_box_10.
                ibEggBox.setImageResource(R.drawable.main_icon_egg_box_10);
            } else {
                ibEggBox.setImageResource(getResources().getIdentifier("main_icon_egg_box_" + eggInfoBean.getEggCount(), "drawable", getPackageName()));
            }
            // The numeric label shows only above 10 eggs, where the box image alone can no longer
            // show the count. The first time this happens, the egg-box hint hand is also shown.
            if (eggInfoBean.getEggCount() > 10) {
                tvEggAllNum.setText(eggInfoBean.getEggCount() + "");
                tvEggAllNum.setVisibility(View.VISIBLE);
                boolean handOne = (boolean) SharedPreferencesUtil.getData(this, "handOne", false);
                if (!handOne) {
                    initHandOne();
                    SharedPreferencesUtil.writeData(this, "handOne", true);
                }
            } else {
                tvEggAllNum.setVisibility(View.GONE);
            }
            // The feeding hint shows only when feed is strictly over 300, while feeding itself is
            // allowed at exactly 300.
            if (eggInfoBean.getFood() > 300) {
                boolean handTwo = (boolean) SharedPreferencesUtil.getData(this, "handTwo", false);
                if (!handTwo) {
                    initHandTwo();
                    SharedPreferencesUtil.writeData(this, "handTwo", true);
                }
            }
            //饲料是否可以领取
            if (eggInfoBean.isFoodWait()) {
                vFoodGet.setVisibility(View.VISIBLE);
            } else {
                vFoodGet.setVisibility(View.GONE);
            }
            //饲料倒计时
            if (eggInfoBean.getEatupSeconds() > 0) {
                flTime.setVisibility(View.VISIBLE);
            } else {
                flTime.setVisibility(View.GONE);
            }
            //蛋孵化百分比
            tvEggPercent.setText(eggInfoBean.getBornPercentage() + "%");
            //进度条
            pbEgg.setProgress(eggInfoBean.getBornPercentage());

            //喂食百分比
            if (eggInfoBean.getEatupSeconds() > 0) {
                // The eating branch stops the smile and wink GIFs before starting the eat GIF, so
                // only one animation drives ivChick.
                ivFodder.setVisibility(View.VISIBLE);
                stopChickSmile();
                stopChickWink();
                initChickEat();
                // Any earlier timer is cancelled so that two timers cannot both tick and rewrite
                // the remaining seconds.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Counts down from the server's remaining seconds in one-second steps. For
                // example, 180 seconds gives a 180000 ms timer with about 180 ticks.
                countDownTimer = new CountDownTimer(eggInfoBean.getEatupSeconds() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        LogUtil.i("+++time++eat+", millisUntilFinished + "");

                        // Splits the remaining seconds into minutes and seconds with integer
                        // division. For example, 125 seconds shows "2分钟5秒", and 45 seconds shows
                        // "45秒" because 45/60*60 is 0.
                        if (myEggInfoBean.getEatupSeconds() < 60) {
                            tvTimePercent.setText(myEggInfoBean.getEatupSeconds() - myEggInfoBean.getEatupSeconds() / 60 * 60 + "秒");
                        } else {
                            tvTimePercent.setText(myEggInfoBean.getEatupSeconds() / 60 + "分钟" + (myEggInfoBean.getEatupSeconds() - myEggInfoBean.getEatupSeconds() / 60 * 60) + "秒");
                        }

                        // Bar value is the share of eating time left, as a percentage. For
                        // example, 90 of 180 seconds gives 50, so the bar shrinks as the chick
                        // eats.
                        pbTime.setProgress((int) ((float) myEggInfoBean.getEatupSeconds() / (float) myEggInfoBean.getEatupTotalSeconds() * 100));

                        //设置时间
                        myEggInfoBean.setEatupSeconds((int) (millisUntilFinished / 1000));

                        // Recomputed after the update to move the feed-bowl image down as food
                        // runs out. Above 90 percent the margin is left alone, 50 to 90 sets
                        // topMargin 10, and below 50 sets 20. For example, 30 of 180 seconds gives
                        // 16, so the margin is 20.
                        int wheatPro = (int) ((float) myEggInfoBean.getEatupSeconds() / (float) myEggInfoBean.getEatupTotalSeconds() * 100);
                        if (wheatPro <= 90) {
                            if (wheatPro >= 50) {
                                FrameLayout.LayoutParams wheatParams = (FrameLayout.LayoutParams) ivFodder.getLayoutParams();
                                wheatParams.topMargin = 10;
                                ivFodder.setLayoutParams(wheatParams);
                            } else if (wheatPro >= 0) {
                                FrameLayout.LayoutParams wheatParams = (FrameLayout.LayoutParams) ivFodder.getLayoutParams();
                                wheatParams.topMargin = 20;
                                ivFodder.setLayoutParams(wheatParams);
                            }
                        }
                    }

                    // When the countdown ends, egg info is requested again without a loading
                    // dialog. Its response sees eatupSeconds 0 and switches back to the wink and
                    // hides the bowl.
                    @Override
                    public void onFinish() {
                        //再次请求小鸡信息
                        presenter.getEggInfo(MainActivity.this, false);
                    }
                }.start();
            } else {
                // Not eating: the eat GIF is stopped, the wink restarts and the bowl image is
                // hidden.
                stopChickEat();
                initChickWink();
                ivFodder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getFoodListSuccess(List<FoodBean> foodBeans) {
        if (foodBeans != null && foodBeans.size() > 0) {
            // floatFoods is emptied only when the new response has entries; the loop below then
            // refills it.
            if (floatFoods != null && floatFoods.size() > 0) {
                floatFoods.clear();
            }
            //循环小麦列表
            for (FoodBean foodBean : foodBeans) {
                //食物类型是否为天降任务
                if (foodBean.getFType() == 1) {
                    // Other food types in the response are skipped, so a non-empty response with
                    // no type-1 items leaves floatFoods empty and showFoodList hides every slot.
                    floatFoods.add(foodBean);
                }
            }
            //食物列表显示
            showFoodList(floatFoods);
        } else {
            flWheatOne.setVisibility(View.GONE);
            flWheatTwo.setVisibility(View.GONE);
            flWheatThree.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one slot per food, up to three, writes each amount as grams and starts the shared
     * float animation. Entries beyond the third are not shown.
     */
    private void showFoodList(List<FoodBean> foodBeans) {
        flWheatOne.clearAnimation();
        flWheatTwo.clearAnimation();
        flWheatThree.clearAnimation();

        // Every slot is hidden and its animation cleared first, so a shorter list never leaves a
        // slot from the previous list on screen.
        flWheatOne.setVisibility(View.GONE);
        flWheatTwo.setVisibility(View.GONE);
        flWheatThree.setVisibility(View.GONE);
        // For example, two foods show slots one and two with foods 0 and 1, and slot three stays
        // hidden.
        if (foodBeans.size() >= 3) {
            flWheatOne.setVisibility(View.VISIBLE);
            flWheatTwo.setVisibility(View.VISIBLE);
            flWheatThree.setVisibility(View.VISIBLE);
            stvWheatOneNum.setText(foodBeans.get(0).getFood() + "g");
            stvWheatTwoNum.setText(foodBeans.get(1).getFood() + "g");
            stvWheatThreeNum.setText(foodBeans.get(2).getFood() + "g");

            flWheatOne.startAnimation(floatFoodAnimation);
            flWheatTwo.startAnimation(floatFoodAnimation);
            flWheatThree.startAnimation(floatFoodAnimation);
        } else if (foodBeans.size() == 2) {
            flWheatOne.setVisibility(View.VISIBLE);
            flWheatTwo.setVisibility(View.VISIBLE);
            stvWheatOneNum.setText(foodBeans.get(0).getFood() + "g");
            stvWheatTwoNum.setText(foodBeans.get(1).getFood() + "g");

            flWheatOne.startAnimation(floatFoodAnimation);
            flWheatTwo.startAnimation(floatFoodAnimation);
        } else if (foodBeans.size() == 1) {
            flWheatOne.setVisibility(View.VISIBLE);
            stvWheatOneNum.setText(foodBeans.get(0).getFood() + "g");
            flWheatOne.startAnimation(floatFoodAnimation);
        }
    }


    @Override
    public void receiveFoodSuccess(FoodBean foodBean, boolean isTask, boolean isVideoTask, int position) {
        if (foodBean != null) {
            // A null foodBean skips the popup and the task refresh, but the egg-info reload below
            // still runs.
            if (isTask) {
                //领取任务奖励
                presenter.getTaskList(MainActivity.this, false, false);
            } else {
                //弹出窗
                initFoodWindow(foodBean.getFood(), true, 0, String.valueOf(foodBean.getId()), -1);
            }
        }

        //倒计时重置
        if (countDownTimer != null) {
            // Cancelled before the reload because getEggInfoSuccess starts its own timer when the
            // chick is still eating.
            countDownTimer.cancel();
            countDownTimer = null;
        }

        //更新小鸡数据
        presenter.getEggInfo(MainActivity.this, false);
    }

    @Override
    public void getTaskListSuccess(List<TaskBean> taskBeans, boolean showWindow) {
        if (showWindow) {
            // Emptied before refilling; an empty response therefore leaves the task list empty
            // and, in the popup branch, no popup opens.
            if (this.taskBeans != null && this.taskBeans.size() > 0) {
                this.taskBeans.clear();
            }
            if (taskBeans != null && taskBeans.size() > 0) {
                this.taskBeans.addAll(taskBeans);
                //判断签到列表是否获取过数据
                if (signBeans != null && signBeans.size() > 0) {
                    //弹窗
                    initGetFoodWindow();
                }
            }
        } else {
            // In-place refresh path: it relies on taskAdapter, which exists only after
            // initGetFoodWindow has built the popup once.
            if (this.taskBeans != null && this.taskBeans.size() > 0) {
                this.taskBeans.clear();
            }
            if (taskBeans != null && taskBeans.size() > 0) {
                this.taskBeans.addAll(taskBeans);
                LogUtil.i("taskbean++++", new Gson().toJson(this.taskBeans));
                // The adapter holds this same list object, so notifying it is enough to redraw the
                // new tasks.
                taskAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getSignListSuccess(List<SignBean> signBeans) {
        if (this.signBeans != null && this.signBeans.size() > 0) {
            this.signBeans.clear();
        }
        if (signBeans != null && signBeans.size() > 0) {
            // If the task list is still empty, nothing opens here; the task callback opens the
            // popup once it arrives.
            this.signBeans.addAll(signBeans);
            //判断任务列表是否请求过数据
            if (taskBeans != null && taskBeans.size() > 0) {
                //弹窗
                initGetFoodWindow();
            }
        }
    }

    @Override
    public void signTodaySuccess(String isDouble, int position, SignBean signBean) {
        if (TextUtils.equals(isDouble, "0")) {
            //设置签到状态
            this.signBeans.get(position).setStatus(1);
            signAdapter.notifyDataSetChanged();

            //签到领取
            initFoodWindow(signBean.getFood(), true, 2, "", position);

        } else if (TextUtils.equals(isDouble, "1")) {
            //设置签到状态
            this.signBeans.get(position).setIsDouble(1);
            // The position indexes the shared signBeans, so the list must not have been refilled
            // with a different order since the tap.
            signAdapter.notifyDataSetChanged();
            //展示对话框
            initFoodWindow(signBean.getFood(), false, 2, "", position);
        }
    }


    @Override
    public void getFriendListSuccess(List<FriendBean> friendBeans, FriendBean myFriendBean) {
        // Only a response with more than one friend counts as data; a page with zero or one entry
        // falls through to the empty handling below.
        if (friendBeans != null && friendBeans.size() > 1) {
            // Replace mode clears old entries before the add below, so reopening the popup does
            // not duplicate friends.
            if (isFriendRefresh) {
                if (this.friendBeans != null && this.friendBeans.size() > 0) {
                    this.friendBeans.clear();
                }
            }
            // A page shorter than the page size of 10 is treated as the last one, and load-more is
            // turned off. For example, 7 friends disable it and 10 keep it enabled.
            if (friendBeans.size() < friendPageSize) {
                mSrlFriend.setEnableLoadMore(false);
            } else {
                mSrlFriend.setEnableLoadMore(true);
            }
            //集合数据
            mLlFriendEmpty.setVisibility(View.GONE);
            mSrlFriend.setVisibility(View.VISIBLE);
            this.friendBeans.addAll(friendBeans);
            friendAdapter.notifyDataSetChanged();
        } else {
            //第一次进入页面显示空Ui
            if (isFriendRefresh) {
                // An empty first page swaps the list for the empty-state layout, while an empty
                // later page only stops further loading.
                mLlFriendEmpty.setVisibility(View.VISIBLE);
                mSrlFriend.setVisibility(View.GONE);
            } else {
                mSrlFriend.setEnableLoadMore(false);
            }
        }

        // The rank row appears whenever the server sends the caller's own entry, even when the
        // friend list is empty.
        if (myFriendBean != null) {
            //设置头像
            RequestOptions options = RequestOptions.circleCropTransform();
            // Uses the same circle crop, style query and fallback head as the main avatar.
            Glide.with(MainActivity.this).load(myFriendBean.getFaceurl() + "?x-oss-process=style/square_s")
                    .apply(options)
                    .error(R.drawable.main_icon_default_head)
                    .into(mIvHead);
            //设置鸡蛋数量
            mTvEggNum.setText("累计集齐" + myFriendBean.getTotalEggCount() + "颗鸡蛋");
            //设置名字
            mTvNickname.setText((TextUtils.isEmpty(myFriendBean.getNickname()) ? "用户" + myFriendBean.getUserid() : myFriendBean.getNickname()) + "(我自己)");
            //设置排名
            switch (myFriendBean.getNIndex()) {
                // Ranks 1 to 3 show a medal image and hide the number text. Any other rank,
                // including 0 or negative values, shows the plain number instead.
                case 1:
                    mIvSortNum.setVisibility(View.VISIBLE);
                    mIvSortNum.setImageResource(R.drawable.main_friend_icon_one);
                    mTvSortNum.setVisibility(View.GONE);
                    break;
                case 2:
                    mIvSortNum.setVisibility(View.VISIBLE);
                    mIvSortNum.setImageResource(R.drawable.main_friend_icon_two);
                    mTvSortNum.setVisibility(View.GONE);
                    break;
                case 3:
                    mIvSortNum.setVisibility(View.VISIBLE);
                    mIvSortNum.setImageResource(R.drawable.main_friend_icon_three);
                    mTvSortNum.setVisibility(View.GONE);
                    break;
                default:
                    mIvSortNum.setVisibility(View.GONE);
                    mTvSortNum.setText(myFriendBean.getNIndex() + "");
                    mTvSortNum.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    public void submitFeedChickSuccess(EggInfoBean eggInfoBean) {
        if (eggInfoBean != null) {
            // Replaces the shared egg state so that the feed and chick tap checks see the chick as
            // eating right away.
            this.myEggInfoBean = eggInfoBean;

            //饲料
            tvFodderNum.setText(eggInfoBean.getFood() + "g");
            //蛋柜
            if (eggInfoBean.getEggCount() > 10) {
                ibEggBox.setImageResource(R.drawable.main_icon_egg_box_10);
            } else {
                // Counts up to 10 pick a drawable by name; above 10 the fixed box_10 image and the
                // numeric label are used.
                ibEggBox.setImageResource(getResources().getIdentifier("main_icon_egg_box_" + eggInfoBean.getEggCount(), "drawable", getPackageName()));

            }
            if (eggInfoBean.getEggCount() > 10) {
                tvEggAllNum.setText(eggInfoBean.getEggCount() + "");
                tvEggAllNum.setVisibility(View.VISIBLE);
                boolean handOne = (boolean) SharedPreferencesUtil.getData(this, "handOne", false);
                if (!handOne) {
                    initHandOne();
                    SharedPreferencesUtil.writeData(this, "handOne", true);
                }
            } else {
                tvEggAllNum.setVisibility(View.GONE);
            }
            if (eggInfoBean.getFood() > 300) {
                boolean handTwo = (boolean) SharedPreferencesUtil.getData(this, "handTwo", false);
                if (!handTwo) {
                    initHandTwo();
                    SharedPreferencesUtil.writeData(this, "handTwo", true);
                }
            }
            //饲料是否可以领取
            if (eggInfoBean.isFoodWait()) {
                vFoodGet.setVisibility(View.VISIBLE);
            } else {
                vFoodGet.setVisibility(View.GONE);
            }
            //饲料倒计时
            if (eggInfoBean.getEatupSeconds() > 0) {
                flTime.setVisibility(View.VISIBLE);
            } else {
                flTime.setVisibility(View.GONE);
            }
            //蛋孵化百分比
            tvEggPercent.setText(eggInfoBean.getBornPercentage() + "%");
            //进度条
            pbEgg.setProgress(eggInfoBean.getBornPercentage());

            //喂食百分比
            if (eggInfoBean.getEatupSeconds() > 0) {
                ivFodder.setVisibility(View.VISIBLE);
                stopChickSmile();
                stopChickWink();
                initChickEat();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Replaces any running timer with one sized from the returned remaining seconds;
                // onFinish reloads egg info as in the other path.
                countDownTimer = new CountDownTimer(eggInfoBean.getEatupSeconds() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        LogUtil.i("+++time++eat+", millisUntilFinished + "");
                        if (myEggInfoBean.getEatupSeconds() < 60) {
                            tvTimePercent.setText(myEggInfoBean.getEatupSeconds() - myEggInfoBean.getEatupSeconds() / 60 * 60 + "秒");
                        } else {
                            tvTimePercent.setText(myEggInfoBean.getEatupSeconds() / 60 + "分钟" + (myEggInfoBean.getEatupSeconds() - myEggInfoBean.getEatupSeconds() / 60 * 60) + "秒");
                        }

                        pbTime.setProgress((int) ((float) myEggInfoBean.getEatupSeconds() / (float) myEggInfoBean.getEatupTotalSeconds() * 100));

                        //设置时间
                        myEggInfoBean.setEatupSeconds((int) (millisUntilFinished / 1000));

                        // Moves the feed bowl down by the same thresholds as in getEggInfoSuccess:
                        // 50 to 90 percent left sets margin 10, below 50 sets margin 20.
                        int wheatPro = (int) ((float) myEggInfoBean.getEatupSeconds() / (float) myEggInfoBean.getEatupTotalSeconds() * 100);
                        if (wheatPro <= 90) {
                            if (wheatPro >= 50) {
                                FrameLayout.LayoutParams wheatParams = (FrameLayout.LayoutParams) ivFodder.getLayoutParams();
                                wheatParams.topMargin = 10;
                                ivFodder.setLayoutParams(wheatParams);
                            } else if (wheatPro >= 0) {
                                FrameLayout.LayoutParams wheatParams = (FrameLayout.LayoutParams) ivFodder.getLayoutParams();
                                wheatParams.topMargin = 20;
                                ivFodder.setLayoutParams(wheatParams);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        //再次请求小鸡信息
                        presenter.getEggInfo(MainActivity.this, false);
                    }
                }.start();
            } else {
                // A zero remaining time after feeding returns the chick to the wink and hides the
                // bowl.
                stopChickEat();
                initChickWink();
                ivFodder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * False until the server confirms the push token, so initData keeps resubmitting it on each
     * resume until then.
     */
    private boolean isUMengBind = false;

    @Override
    public void submitUmengSuccess() {
        // Set only on success; a failed submission leaves it false, and the next resume retries.
        isUMengBind = true;
    }

    @Override
    public void bindWxSuccess() {
        ToastUtil.shortShow(MainActivity.this, "绑定微信成功");

        if (taskBeans != null && taskBeans.size() > 0) {
            taskBeans.clear();
        }
        if (signBeans != null && signBeans.size() > 0) {
            signBeans.clear();
        }

        // Lists are cleared before both requests, so getSignListSuccess opens the popup again only
        // after the task data has returned.
        presenter.getTaskList(MainActivity.this, false, true);
        presenter.getSignList(MainActivity.this, false);

        // The flag guards against unregistering a receiver that was never registered, which would
        // throw.
        if (isWxRegistered) {
            unregisterReceiver(wx);
            isWxRegistered = false;
        }
    }

    @Override
    public void getVersionSuccess(VersionBean versionBean, boolean asked) {
        if (versionBean != null) {
            //更新弹窗
            UpdateUtil.getInstance().showAskDialog(this, versionBean);
        }
    }

    @Override
    public void finishAdvSuccess(TaskBean taskBean, int adType) {
        if (adType == 1) {
            // The stored time is read elsewhere, for example by TaskAdapter's video countdown.
            SharedPreferencesUtil.writeData(MainActivity.this, "video_countdown", TimestampUtil.getTime());

            if (taskBeans != null && taskBeans.size() > 0) {
                taskBeans.clear();
            }
            presenter.getTaskList(MainActivity.this, false, true);
        }
    }

    @Override
    public void foodDoubleSuccess(FoodBean foodBean) {
        initFoodWindow(foodBean.getFood(), false, 0, "0", -1);
    }

    @Override
    public void onFailed(String errMsg) {
        ToastUtil.shortShow(MainActivity.this, errMsg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        srlMain.finishRefresh();
        refreshData();
    }

    /**
     * Same reload as initData, minus the push token and the wink restart. The countdown is dropped
     * first because getEggInfoSuccess will start a fresh one.
     */
    private void refreshData() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (LoginUtil.isLogin()) {
            presenter.getUserInfo(this, false);
            presenter.getEggInfo(this, false);
            presenter.getFoodList(this, false);
        } else {
            ibHead.setImageResource(R.drawable.main_icon_default_head);
            tvFodderNum.setText("0g");
            tvEggPercent.setText("");
            pbEgg.setProgress(0);
            tvTimePercent.setText("");
            pbTime.setProgress(0);
            ivFodder.setVisibility(View.GONE);
            ibEggBox.setImageResource(R.drawable.main_icon_egg_box_0);
            tvEggAllNum.setVisibility(View.GONE);
            vFoodGet.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the full-screen task and sign popup. Its two adapters are created here over the
     * shared lists, and its dismiss listener undoes the window dimming and stops TaskAdapter's
     * static countdown.
     */
    private void initGetFoodWindow() {
        // A new CommonPopupWindow is created on each call, so the adapters and listeners below are
        // always bound to the current lists.
        getFoodWindow = new CommonPopupWindow(this, R.layout.layout_get_food,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            private ImageButton mIbCancel;
            private RecyclerView mRvSign;
            private RecyclerView mRvTask;

            @Override
            protected void initView() {
                View view = getContentView();
                mIbCancel = view.findViewById(R.id.ib_cancel);
                mRvSign = view.findViewById(R.id.rv_sign);
                mRvTask = view.findViewById(R.id.rv_task);

                // Stored in fields so the food popup, which can open on top of this one, can show
                // and hide the dark overlay.
                mLlGetFood = view.findViewById(R.id.ll_get_food);
                mFlBlack = view.findViewById(R.id.fl_black);
            }

            @Override
            protected void initEvent() {
                // The cancel button dismisses through the field; that runs the dismiss listener
                // set in initWindow and restores the screen brightness.
                mIbCancel.setOnClickListener(v -> getFoodWindow.getPopupWindow().dismiss());

                //初始化签到列表
                signAdapter = new SignAdapter(MainActivity.this, signBeans);
                // Seven columns lay out the sign-in days one row per week.
                mRvSign.setLayoutManager(new GridLayoutManager(MainActivity.this, 7));
                mRvSign.setAdapter(signAdapter);

                //签到点击事件
                signAdapter.setOnItemClickListener(new SignAdapter.OnItemClickListener() {
                    // A normal sign-in sends "0" and needs no ad; signTodaySuccess then opens the
                    // reward popup.
                    @Override
                    public void check(int pos, SignBean signBean) {
                        //签到
                        presenter.signToday(MainActivity.this, false, "0", pos);
                    }

                    // A doubled sign-in plays a rewarded video (ad type 2) when videos are enabled
                    // and otherwise signs with "1" directly. With no package config loaded, the
                    // tap has no effect.
                    @Override
                    public void twice(int pos, SignBean signBean) {
                        if (LoginUtil.isLogin()) {
                            if (BaseApplication.getPackageConfigBean() != null) {
                                if (BaseApplication.getPackageConfigBean().getIs_open_video() == 1) {
                                    LoadingDialogUtil.getInstance().showLoadingDialog(MainActivity.this);
                                    //广告加载
                                    loadAd(2, "", pos);
                                } else {
                                    //直接签到
                                    presenter.signToday(MainActivity.this, false, "1", pos);
                                }
                            }
                        } else {
                            LoginActivity.newInstance(MainActivity.this, 0);
                        }
                    }
                });

                //初始化任务列表
                taskAdapter = new TaskAdapter(MainActivity.this, taskBeans);
                // Tasks are listed vertically; each row's button calls finishTask or getFood
                // below.
                mRvTask.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                mRvTask.setAdapter(taskAdapter);
                //任务完成点击事件
                taskAdapter.setOnBtnClickListener(new TaskAdapter.OnBtnClickListener() {
                    // Task types act as follows: 2 opens the invite screen, 4 starts WeChat
                    // binding, 5 opens the classroom, 7 only closes the popup, and 8 plays a
                    // reward video. Every other type does nothing and leaves the popup open.
                    @Override
                    public void finishTask(int pos, TaskBean taskBean) {
                        //判断任务类型
                        switch (taskBean.getTType()) {
                            case 2:
                                //邀请好友任务
                                InviteActivity.newInstance(MainActivity.this);
                                getFoodWindow.getPopupWindow().dismiss();
                                break;
                            // The receiver is registered before WeChat is opened so that the bind
                            // result broadcast cannot arrive unheard. initBroadcast ignores repeat
                            // calls.
                            case 4:
                                //绑定微信（快捷登录）
                                //广播注册
                                initBroadcast();

                                // WeChat is opened only after phone-state permission is granted.
                                // The popup is dismissed immediately, without waiting for the
                                // permission result.
                                rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                openWx();
                                            } else {
                                                ToastUtil.shortShow(MainActivity.this, "您未开启所需权限，部分功能将不可用哦");
                                            }
                                        });
                                getFoodWindow.getPopupWindow().dismiss();
                                break;
                            case 5:
                                //进入课堂
                                ClassroomActivity.newInstance(MainActivity.this);
                                getFoodWindow.getPopupWindow().dismiss();
                                break;
                            case 7:
                                getFoodWindow.getPopupWindow().dismiss();
                                break;
                            // The video task is shown as ad type 1, whose verified close calls
                            // finishAdv.
                            case 8:
                                if (LoginUtil.isLogin()) {
                                    if (BaseApplication.getPackageConfigBean() != null) {
                                        if (BaseApplication.getPackageConfigBean().getIs_open_video() == 1) {
                                            //观看视频任务
                                            LoadingDialogUtil.getInstance().showLoadingDialog(MainActivity.this);
                                            //广告加载
                                            loadAd(1, "", -1);
                                        } else {
                                            ToastUtil.shortShow(MainActivity.this, "短视频暂无开放哦");
                                        }
                                    }
                                } else {
                                    LoginActivity.newInstance(MainActivity.this, 0);
                                }
                                getFoodWindow.getPopupWindow().dismiss();
                                break;
                            default:
                                break;
                        }
                    }

                    // Claims a finished task's food reward by its food id. Type 8 (video) passes
                    // true for the extra flag, and all other tasks pass false.
                    @Override
                    public void getFood(int pos, TaskBean taskBean) {
                        //任务完成领取食物
                        if (taskBean.getTType() == 8) {
                            presenter.receiveFood(MainActivity.this, false, String.valueOf(taskBean.getFoodId()), true, true, pos);
                        } else {
                            presenter.receiveFood(MainActivity.this, false, String.valueOf(taskBean.getFoodId()), true, false, pos);
                        }
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full brightness and removes the dim flag set in showGetFoodWindow, and
                // stops the per-row video countdown that TaskAdapter keeps in a static field.
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp = MainActivity.this.getWindow().getAttributes();
                    lp.alpha = 1f;
                    //去除popupwindow背景变暗
                    MainActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    MainActivity.this.getWindow().setAttributes(lp);
                    //取消视频时间倒计时
                    if (TaskAdapter.countDownTimer != null) {
                        // Nulled as well as cancelled, so a later check on the static field sees
                        // that no countdown is running.
                        TaskAdapter.countDownTimer.cancel();
                        TaskAdapter.countDownTimer = null;
                    }
                });
            }
        };
        showGetFoodWindow();
    }

    /**
     * Slides the popup up from the bottom of the main frame. Outside touches do not close it, and
     * the activity window is dimmed to 30 % opacity until the dismiss listener undoes it.
     */
    private void showGetFoodWindow() {
        PopupWindow popupWindow = getFoodWindow.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(flMain, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lowering the window alpha together with FLAG_DIM_BEHIND darkens the activity behind the
        // popup; both must be reverted on dismiss.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 弹窗显示
     *
     * @param foodNum      饲料数量
     * @param isDoubleShow 是否可以翻倍领取
     * @param isCheck      领取类型  2：签到领取
     */
    private void initFoodWindow(int foodNum, boolean isDoubleShow, int isCheck, String foodFloatId, int position) {
        // isCheck doubles as the loadAd type: 0 doubles a picked-up food using foodFloatId, and 2
        // doubles the sign-in at position. position is -1 and foodFloatId is ignored when they do
        // not apply.
        foodWindow = new CommonPopupWindow(this, R.layout.layout_food,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            private ImageButton mIbCancel;
            private TextView mTvTip;
            private Button mBtnDouble;

            @Override
            protected void initView() {
                View view = getContentView();
                mIbCancel = view.findViewById(R.id.ib_cancel);
                mTvTip = view.findViewById(R.id.tv_tip);
                mBtnDouble = view.findViewById(R.id.btn_double);
            }

            @Override
            protected void initEvent() {
                // The doubling label appears only when doubling is offered and videos are enabled;
                // otherwise the button reads as a plain confirm.
                if (isDoubleShow) {
                    //判断视频是否开启
                    if (BaseApplication.getPackageConfigBean() != null
                            && BaseApplication.getPackageConfigBean().getIs_open_video() == 1) {
                        mBtnDouble.setText("饲料翻倍");
                    } else {
                        mBtnDouble.setText("确定");
                    }
                } else {
                    mBtnDouble.setText("确定");
                }

                //取消按钮点击事件
                mIbCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        foodWindow.getPopupWindow().dismiss();
                    }
                });

                //饲料翻倍 视频广告
                mBtnDouble.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With doubling offered and videos enabled, the ad is loaded and the popup
                        // closes. With videos disabled, only sign rewards (isCheck 2) are doubled
                        // directly; a food reward simply closes. Logged-out users go to login.
                        if (isDoubleShow) {
                            if (LoginUtil.isLogin()) {
                                if (BaseApplication.getPackageConfigBean() != null) {
                                    if (BaseApplication.getPackageConfigBean().getIs_open_video() == 1) {
                                        LoadingDialogUtil.getInstance().showLoadingDialog(MainActivity.this);
                                        //广告加载
                                        loadAd(isCheck, foodFloatId, position);
                                    } else {
                                        // No ad is involved here, so the server is asked for the
                                        // doubled sign-in straight away with "1".
                                        if (isCheck == 2) {
                                            presenter.signToday(MainActivity.this, false, "1", position);
                                        }
                                    }
                                }
                            } else {
                                LoginActivity.newInstance(MainActivity.this, 0);
                            }
                            // The popup closes in every branch; the ad or sign request continues
                            // after it is gone.
                            foodWindow.getPopupWindow().dismiss();
                        } else {
                            foodWindow.getPopupWindow().dismiss();
                        }

                    }
                });

                // Sign rewards also dim the task and sign popup underneath via mFlBlack, when that
                // popup has been built. The tip text differs only by the sign-in success prefix.
                if (isCheck == 2) {
                    if (isDoubleShow) {
                        if (mFlBlack != null) {
                            mFlBlack.setAlpha(0.5f);
                            mFlBlack.setVisibility(View.VISIBLE);
                        }
                        mTvTip.setText("签到成功，恭喜获得" + foodNum + "g饲料奖励");
                    } else {
                        if (mFlBlack != null) {
                            mFlBlack.setAlpha(0.5f);
                            mFlBlack.setVisibility(View.VISIBLE);
                        }
                        mTvTip.setText("恭喜获得" + foodNum + "g饲料奖励");
                    }
                } else {
                    mTvTip.setText("恭喜获得" + foodNum + "g饲料奖励");
                }
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores the activity window brightness, and for sign rewards removes the
                // overlay shown on the task and sign popup.
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp = MainActivity.this.getWindow().getAttributes();
                    lp.alpha = 1f;
                    //去除popupwindow背景变暗
                    MainActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    MainActivity.this.getWindow().setAttributes(lp);
                    if (mFlBlack != null) {
                        if (isCheck == 2) {
                            mFlBlack.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        showFoodWindow();
    }

    /**
     * Centres the reward popup on the main frame with the same 30 % dimming as the other popups;
     * the dismiss listener restores it.
     */
    private void showFoodWindow() {
        PopupWindow popupWindow = foodWindow.getPopupWindow();
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(flMain, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void initFriendWindow() {
        // Height is two thirds of the screen, computed with integer division first. For example, a
        // height of 2340 gives 780 × 2 = 1560 and a height of 1000 gives 333 × 2 = 666.
        friendWindow = new CommonPopupWindow(this, R.layout.layout_get_friend,
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(this) / 3 * 2) {
            private ImageButton mIbCancel;
            private Button mBtnInvite;
            private RecyclerView mRvFriend;

            @Override
            protected void initView() {
                View view = getContentView();
                mIbCancel = view.findViewById(R.id.ib_cancel);
                mBtnInvite = view.findViewById(R.id.btn_invite);
                // These views are shared with getFriendListSuccess, which fills the list state and
                // the caller's own rank row.
                mSrlFriend = view.findViewById(R.id.srl_friend);
                mRvFriend = view.findViewById(R.id.rv_friend);
                mLlFriendEmpty = view.findViewById(R.id.ll_friend_empty);

                mTvSortNum = view.findViewById(R.id.tv_sort_num);
                mIvSortNum = view.findViewById(R.id.iv_sort_num);
                mIvHead = view.findViewById(R.id.iv_head);
                mTvNickname = view.findViewById(R.id.tv_nickname);
                mTvEggNum = view.findViewById(R.id.tv_egg_num);
            }

            @Override
            protected void initEvent() {
                mIbCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        friendWindow.getPopupWindow().dismiss();
                    }
                });
                mBtnInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InviteActivity.newInstance(MainActivity.this);
                        friendWindow.getPopupWindow().dismiss();
                    }
                });

                // The adapter wraps the shared friendBeans list, so the replace and append steps
                // in getFriendListSuccess show up after notifyDataSetChanged.
                friendAdapter = new FriendAdapter(MainActivity.this, friendBeans);
                mRvFriend.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                mRvFriend.setAdapter(friendAdapter);

                // Pull-to-refresh is disabled inside the popup; only load-more paging is used, and
                // getFriendListSuccess switches it on or off.
                mSrlFriend.setEnableRefresh(false);
                mSrlFriend.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // The loading footer is closed at once. The next page is requested in
                        // append mode, and its result decides whether more pages remain.
                        mSrlFriend.finishLoadMore();
                        friendPageIndex = friendPageIndex + 1;
                        isFriendRefresh = false;
                        presenter.getFriendList(MainActivity.this, true, String.valueOf(friendPageIndex), String.valueOf(friendPageSize));
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp = MainActivity.this.getWindow().getAttributes();
                    lp.alpha = 1f;
                    //去除popupwindow背景变暗
                    MainActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    MainActivity.this.getWindow().setAttributes(lp);
                });
            }
        };
        showFriendWindow();
    }

    /**
     * Slides the friend popup up from the bottom with the same dimming as the other popups.
     */
    private void showFriendWindow() {
        PopupWindow popupWindow = friendWindow.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(flMain, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 退出
     */
    public void exit() {
        // Two back presses within 2000 ms quit. For example, presses at 0 ms and 1500 ms exit,
        // while presses at 0 ms and 2500 ms show the toast twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.shortShow(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // Every tracked activity is closed before the process is ended.
            ActivityStackUtil.getInstance().removeAllActivity();
            System.exit(0);
        }
    }

    /**
     * Cleans up in reverse of what this activity set up: the countdown, the bind receiver and the
     * static instance. It does so before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        //停止喂食倒计时，注销绑定微信广播，释放静态引用
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (isWxRegistered) {
            unregisterReceiver(wx);
            isWxRegistered = false;
        }
        // Cleared only if it still points here, so a newer MainActivity that has already set the
        // field keeps it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Back is routed to the double-press exit check. Returning false without calling super means a
     * single back press never finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends a WeChat login authorization request. The reply is expected to arrive as the "bindWX"
     * broadcast handled by the receiver below.
     */
    private void openWx() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "xiaoji";

        // The app id comes from the package config and stays empty when no config has been loaded.
        String wx_appid = "";
        if (BaseApplication.getPackageConfigBean() != null) {
            wx_appid = BaseApplication.getPackageConfigBean().getWx_appid();
        }

        // The API is registered with that id immediately before the request is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), wx_appid);
        wxapi.registerApp(wx_appid);
        wxapi.sendReq(req);
    }

    /**
     * Tracks whether the bind receiver is registered, so that registration and unregistration each
     * happen at most once per cycle.
     */
    private boolean isWxRegistered = false;

    private void initBroadcast() {
        //已注册过就不再重复注册
        if (isWxRegistered) {
            return;
        }
        // Listens only for the "bindWX" action and registers as not exported, so broadcasts from
        // other apps are not delivered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("bindWX");
        ContextCompat.registerReceiver(this, wx, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        isWxRegistered = true;
    }

    /**
     * Passes the "DataWX" extra to the presenter as the bind payload; the extra is read as is,
     * even if it is null.
     */
    private BroadcastReceiver wx = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String dataWX = intent.getStringExtra("DataWX");
            presenter.bindWx(MainActivity.this, false, dataWX);
        }
    };

    /**
     * The only result handled is a successful return from the install-permission screen, which
     * resumes the APK install. All other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == UpdateUtil.REQUEST_INSTALL_PERMISSION) {
                    UpdateUtil.getInstance().installAPK();
                }
                break;
            default:
                break;
        }
    }

    //广告处理逻辑类型 type 0:视频，1：任务 2：签到
    private void loadAd(int type, String foodFloatId, int position) {
        // The screen size is used as the accepted image size of the ad slot.
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);

        LogUtil.i("main++++", screenWidth + ":" + screenHeight);

        // A new native ad loader is created on every call from the shared manager set up in
        // onResume.
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        // Builds a request for one vertical reward video tagged with the logged-in user id. The
        // call needs a login bean, which is why every caller checks the login state first.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setRewardName("金币") //奖励的名称
                .setUserID("" + BaseApplication.getLoginBean().getUserid())//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // On load failure the loading dialog opened by the caller is closed and a retry toast
            // is shown; no reward request is sent.
            @Override
            public void onError(int code, String message) {
                ToastUtil.shortShow(MainActivity.this, "视频加载出错，请稍候再尝试，谢谢");
                LoadingDialogUtil.getInstance().dismissLoadingDialog();
            }

            // The ad is shown only once its video is cached, which also ends the loading dialog
            // opened before loadAd.
            @Override
            public void onRewardVideoCached() {
                LoadingDialogUtil.getInstance().dismissLoadingDialog();
                showAdv();
            }

            // Keeps the loaded ad for showAdv and attaches the playback and download listeners
            // before it is shown.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                // Each playback event is reported to the server through advAdd with its event
                // name; the reward request depends on the verification result below.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    //看完视频并通过奖励校验才发放奖励
                    private boolean isRewardVerify = false;

                    // Each listener instance belongs to one ad load, so the verification flag
                    // starts at false for every video.
                    @Override
                    public void onAdShow() {
                        LogUtil.i("video+++", "show");
                        presenter.advAdd(MainActivity.this, false, "YOUR_REWARD_AD_CODE_ID", "0", "show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.i("video+++", "click");
                        presenter.advAdd(MainActivity.this, false, "YOUR_REWARD_AD_CODE_ID", "0", "click");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.i("video+++", "close");

                        // The reward is requested only after a verified reward; closing early or
                        // failing verification just logs the close. The type and ids come from the
                        // loadAd call that requested this ad.
                        if (isRewardVerify) {
                            // Type 0 doubles the picked-up food, type 1 completes the video task,
                            // and type 2 doubles the sign-in at position.
                            if (type == 0) {
                                presenter.doubleFood(MainActivity.this, false, foodFloatId);
                            } else if (type == 1) {
                                presenter.finishAdv(MainActivity.this, false, type);
                            } else if (type == 2) {
                                presenter.signToday(MainActivity.this, false, "1", position);
                            }
                        }

                        presenter.advAdd(MainActivity.this, false, "YOUR_REWARD_AD_CODE_ID", "0", "close");
                    }

                    @Override
                    public void onVideoComplete() {
                        presenter.advAdd(MainActivity.this, false, "YOUR_REWARD_AD_CODE_ID", "0", "complete");
                    }

                    @Override
                    public void onVideoError() {

                    }

                    // Stores the verification outcome for onAdClose and reports it to the server
                    // as "1" or "0".
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        isRewardVerify = rewardVerify;
                        String isTrue = "0";
                        if (rewardVerify) {
                            isTrue = "1";
                        }
                        presenter.advAdd(MainActivity.this, false, "YOUR_REWARD_AD_CODE_ID", isTrue, "reward");
                    }

                    @Override
                    public void onSkippedVideo() {
                        presenter.advAdd(MainActivity.this, false, "YOUR_REWARD_AD_CODE_ID", "0", "skip");
                    }
                });
                //设置视频下载监听
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    // Idle ends any download run, so the next active state shows the toast again.
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    // Download progress repeats this callback, and the flag limits the toast to
                    // the first one.
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            ToastUtil.shortShow(MainActivity.this, "下载中");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    // Finished downloads and installs are each confirmed by a toast and reported
                    // to the server.
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        ToastUtil.shortShow(MainActivity.this, "下载完成");
                        presenter.advAdd(MainActivity.this, false, "YOUR_REWARD_AD_CODE_ID", "0", "downloadFinish");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        ToastUtil.shortShow(MainActivity.this, "安装完成");
                        presenter.advAdd(MainActivity.this, false, "YOUR_REWARD_AD_CODE_ID", "0", "install");
                    }
                });
            }
        });
    }

    /**
     * Shows the stored ad and then clears the field, so a loaded ad is shown at most once, and a
     * second cached callback finds null and does nothing.
     */
    private void showAdv() {
        //在获取到广告后展示
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Clearing the field after showing leaves the ad's listeners attached, so its later
            // callbacks still reach the handlers set in loadAd.
            mttRewardVideoAd = null;
        }
    }

}
