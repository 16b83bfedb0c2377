/*
 * Shows the stored notifications as a newest-first list, reloading them from the local note store
 * each time the screen resumes and on pull-to-refresh. onCreate sets up the views, the listeners,
 * the backing list and the adapter once. onResume then either fills the list or, when no login
 * bean is held, opens the login screen instead. Both loading paths clear one shared list, refill
 * it from GreenNoteBeanUtil, and switch between the empty placeholder and the RecyclerView.
 * Tapping a row turns the note into a jump target and hands it to JumpToWhich.
 */
package com.fenrevan.xiaoji.android.ui.mvp.msg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.JumpDOBean;
import com.fenrevan.xiaoji.android.bean.NoteBean;
import com.fenrevan.xiaoji.android.greendaoutil.GreenNoteBeanUtil;
import com.fenrevan.xiaoji.android.ui.adapter.MsgAdapter;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.ui.mvp.login.LoginActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.JumpToWhich;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {

    private FrameLayout mFlBack;
    private LinearLayout mLlMsgEmpty;
    private SmartRefreshLayout mSrlMsg;
    private RecyclerView mRvMsg;

    private MaterialHeader mMh;
    /**
     * Raw-typed list created once in initList and passed to MsgAdapter; later loads clear and
     * refill this same object rather than assigning a new one.
     */
    private List noteBeanList;
    private MsgAdapter adapter;

    /**
     * Only starts the screen; any Context works, and nothing is put on the intent as extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);                      //绑定布局

        initView();                                                 //初始化UI
        initListener();                                             //绑定监听
        // initList must run before initAdapter, because the adapter is built with noteBeanList and
        // would otherwise receive null.
        initList();                                                 //初始化集合
        initAdapter();                                              //初始化加载器
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the list is rebuilt after coming back from a jump
        // or from the login screen.
        if (isLogin()) {
            initData();
        } else {
            //没有登录
            LoginActivity.newInstance(MsgActivity.this, 9);
        }
    }

    /*
    功能：初始化UI
    */
    private void initView() {
        mFlBack = findViewById(R.id.fl_back);
        mLlMsgEmpty = findViewById(R.id.ll_msg_empty);
        mSrlMsg = findViewById(R.id.srl_msg);
        mRvMsg = findViewById(R.id.rv_msg);

        //加载尾是否显示物理阻尼（物理回弹反馈，默认false：不需要）
        mSrlMsg.setEnableOverScrollDrag(true);
        mMh = findViewById(R.id.mh);
        // Tints the pull-to-refresh header's spinner with the app's accent colour.
        mMh.setColorSchemeColors(Color.parseColor("#3DCDAB"));
    }

    /*
    功能：绑定监听
    */
    private void initListener() {
        mFlBack.setOnClickListener(this);
        mSrlMsg.setOnRefreshListener(this);
        // A 10 ms rebound lets the header snap back almost at once after the refresh finishes.
        mSrlMsg.setReboundDuration(10);
    }

    /*
    功能：初始化集合
    */
    private void initList() {
        noteBeanList = new ArrayList<>();
    }

    /*
    初始化加载器
     */
    private void initAdapter() {
        adapter = new MsgAdapter(noteBeanList, this);
        mRvMsg.setLayoutManager(new LinearLayoutManager(this));
        mRvMsg.setAdapter(adapter);

        //绑定监听
        adapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, NoteBean noteBean) {
                // Only source, key and value are copied into the jump target; the title is passed
                // to JumpToWhich as a separate argument.
                JumpDOBean jumpDOBean = new JumpDOBean();
                jumpDOBean.setSource(noteBean.getSource());
                jumpDOBean.setKey(noteBean.getKey());
                jumpDOBean.setValue(noteBean.getValue());

                //跳转
                JumpToWhich.jumpToWhich(MsgActivity.this, jumpDOBean, noteBean.getTitle());
            }
        });
    }

    /*
    从数据库获取数据
     */
    private void initData() {
        // Clearing first keeps repeated resumes from appending duplicates; for example, three
        // stored notes loaded twice would otherwise give six rows.
        if (noteBeanList.size() > 0) {
            noteBeanList.clear();
        }
        // If any of these three checks fails, the list stays empty, and the check below then shows
        // the empty placeholder.
        if (GreenNoteBeanUtil.getInstance() != null
                && GreenNoteBeanUtil.getInstance().getNoteBeanList() != null
                && GreenNoteBeanUtil.getInstance().getNoteBeanList().size() > 0) {
            List<NoteBean> list = GreenNoteBeanUtil.getInstance().getNoteBeanList();
            Collections.reverse(list);                              //为了让最新的通知显示到最顶部，颠倒一下
            noteBeanList.addAll(list);
        }
        // The placeholder and the RecyclerView are kept mutually exclusive: whichever one is
        // VISIBLE, the other is set to GONE.
        if (noteBeanList.size() <= 0) {
            //没有通知信息
            mLlMsgEmpty.setVisibility(View.VISIBLE);
            mRvMsg.setVisibility(View.GONE);
        } else {
            //有通知信息
            mRvMsg.setVisibility(View.VISIBLE);
            mLlMsgEmpty.setVisibility(View.GONE);

            //刷新
            adapter.notifyDataSetChanged();
        }
    }

    /*
    点击监听
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                // Hands this activity to the stack helper to close, rather than calling finish
                // directly; the true flag is passed through unchanged.
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
        }
    }

    /*
    判断是否登录
     */
    private boolean isLogin() {
        // Login state is judged only by whether the application currently holds a login bean.
        if (BaseApplication.getLoginBean() == null) {
            return false;
        } else {
            return true;
        }
    }

    /*
    为刷新而生
    */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reload below reads the store directly within this call, so the header is closed
        // straight away instead of after an asynchronous result.
        mSrlMsg.finishRefresh();

        // These are the same steps as initData: clear the list, refill it newest first, then
        // switch between the placeholder and the list.
        if (noteBeanList.size() > 0) {
            noteBeanList.clear();
        }
        if (GreenNoteBeanUtil.getInstance() != null
                && GreenNoteBeanUtil.getInstance().getNoteBeanList() != null
                && GreenNoteBeanUtil.getInstance().getNoteBeanList().size() > 0) {
            List<NoteBean> list = GreenNoteBeanUtil.getInstance().getNoteBeanList();
            Collections.reverse(list);                              //为了让最新的通知显示到最顶部，颠倒一下
            noteBeanList.addAll(list);
        }
        if (noteBeanList.size() <= 0) {
            //没有通知信息
            mLlMsgEmpty.setVisibility(View.VISIBLE);
            mRvMsg.setVisibility(View.GONE);
        } else {
            //有通知信息
            mRvMsg.setVisibility(View.VISIBLE);
            mLlMsgEmpty.setVisibility(View.GONE);

            //刷新
            adapter.notifyDataSetChanged();
        }
    }

}
