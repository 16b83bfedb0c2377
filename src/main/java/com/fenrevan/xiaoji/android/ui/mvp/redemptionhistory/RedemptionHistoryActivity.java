/*
 * Shows a paged redemption history list with pull-to-refresh and load-more, driven by a presenter
 * that answers through getRedemptionHistoryListSuccess or onFailed. onCreate builds the list
 * before the adapter, which is handed that same list, and the presenter before initData requests
 * page 1. pageIndex and isRefresh are shared between requests and callbacks. A refresh resets to
 * page 1 and its success replaces the rows, while a load-more advances the page and its success
 * appends. A copy action on a row puts that row's logistics id on the clipboard.
 */
package com.fenrevan.xiaoji.android.ui.mvp.redemptionhistory;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.RedemptionHistoryBean;
import com.fenrevan.xiaoji.android.ui.adapter.RedemptionHistoryAdapter;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:兑换记录
 */
public class RedemptionHistoryActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, IRedemptionHistoryView {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_history_empty)
    LinearLayout llHistoryEmpty;
    @BindView(R.id.mh)
    MaterialHeader mh;
    @BindView(R.id.rv_redemption)
    RecyclerView rvRedemption;
    @BindView(R.id.srl_redemption)
    SmartRefreshLayout srlRedemption;
    @BindView(R.id.cf_redemption)
    ClassicsFooter cfRedemption;
    private RedemptionHistoryPresenter presenter;
    private RedemptionHistoryAdapter adapter;
    private List<RedemptionHistoryBean> redemptionHistoryBeans;
    /**
     * Rows requested per page; a non-empty page with fewer rows than this is taken as the last and
     * turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Page number sent with the next request, starting at 1; only loadMore advances it and only
     * onFailed steps it back.
     */
    private int pageIndex = 1;
    /**
     * Tells the callbacks whether the latest request was a refresh (replace rows) or a load-more
     * (append rows).
     */
    private boolean isRefresh = true;

    /**
     * 打开页面
     *
     * @param context
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, RedemptionHistoryActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redemption_history);
        ButterKnife.bind(this);
        // initList has to run before initAdapter, since the adapter is given this list and would
        // otherwise receive null.
        initList();
        initListener();
        initPresenter();
        initAdapter();
        initData();
    }
    /**
     * 初始化缓存
     */
    private void initList() {
        redemptionHistoryBeans = new ArrayList<>();
    }
    /**
     * 初始化监听器
     */
    private void initListener() {
        srlRedemption.setOnRefreshListener(this);
        srlRedemption.setOnLoadMoreListener(this);
        mh.setColorSchemeColors(Color.parseColor("#3DCDAB"));
        cfRedemption.setFinishDuration(0);
        srlRedemption.setReboundDuration(10);
    }

    private void initPresenter() {
        presenter = new RedemptionHistoryPresenter(this);

    }

    /**
     * 初始化适配器设置
     */
    private void initAdapter() {
        // The adapter gets the activity's own list, which the callbacks clear and extend in place
        // before notifying it.
        adapter = new RedemptionHistoryAdapter(this, redemptionHistoryBeans);
        rvRedemption.setLayoutManager(new LinearLayoutManager(this));
        rvRedemption.setAdapter(adapter);
        adapter.setListener(new RedemptionHistoryAdapter.OnItemCopyListener() {
            @Override
            public void onCopy(RedemptionHistoryBean redemptionHistoryBean, int position) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The row's logistics id goes to the clipboard as plain text.
                ClipData clipData = ClipData.newPlainText("运单号", redemptionHistoryBean.getLogisticsId());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.shortShow(RedemptionHistoryActivity.this, "已复制");
            }
        });
    }
    private void initData() {
        tvTitle.setText("兑换记录");

        isRefresh = true;
        pageIndex = 1;
        // The first load passes true as the second argument, where refresh and loadMore pass
        // false.
        presenter.getRedemptionHistoryList(this, true, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        ActivityStackUtil.getInstance().popActivity(this, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }
    private void refresh() {
        isRefresh = true;
        pageIndex = 1;
        presenter.getRedemptionHistoryList(this, false, String.valueOf(pageIndex), String.valueOf(pageSize));
        // The header is finished as soon as the request is issued, not from the result callback.
        srlRedemption.finishRefresh();
    }
    private void loadMore() {
        isRefresh = false;
        // The page advances before the request, e.g. from 1 to 2 on the first load-more; onFailed
        // undoes this so the same page is asked for again.
        pageIndex++;
        presenter.getRedemptionHistoryList(this, false, String.valueOf(pageIndex), String.valueOf(pageSize));
        srlRedemption.finishLoadMore();
    }

    @Override
    public void getRedemptionHistoryListSuccess(List<RedemptionHistoryBean> list) {
        // On a refresh the old rows are dropped here, only once a result arrives, so a failed
        // refresh leaves the previous rows on screen.
        if (isRefresh) {
            if (redemptionHistoryBeans.size() > 0) {
                redemptionHistoryBeans.clear();
            }
        }
        if (list != null && list.size() > 0) {
            // With pageSize 10, a page of 7 rows turns load-more off, while a full page of 10
            // keeps it on. A total that is an exact multiple of 10 therefore needs one more, empty
            // page to find the end.
            if (list.size() < pageSize) {
                srlRedemption.setEnableLoadMore(false);
            }else{
                srlRedemption.setEnableLoadMore(true);
            }
            llHistoryEmpty.setVisibility(View.GONE);
            rvRedemption.setVisibility(View.VISIBLE);
            redemptionHistoryBeans.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty result on a refresh shows the empty placeholder; on a load-more it
            // only marks that no more data exists.
            if (isRefresh) {
                llHistoryEmpty.setVisibility(View.VISIBLE);
                rvRedemption.setVisibility(View.GONE);
                // Makes the adapter drop the rows cleared above.
                adapter.notifyDataSetChanged();
            } else {
                srlRedemption.setNoMoreData(true);
                srlRedemption.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.shortShow(this, message);
        //加载更多失败时退回页码，下次重新加载这一页
        if (!isRefresh) {
            pageIndex--;
        }
    }
}
