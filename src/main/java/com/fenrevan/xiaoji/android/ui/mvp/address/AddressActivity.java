/*
 * Lists the user's addresses in a swipe-to-delete list and lets one row be selected. In redemption
 * mode it submits an order for the selected address. The presenter reloads the list on every
 * onResume, and its callbacks update the shared addressBeans list, which the adapter holds by
 * reference and is told to redraw. checkBean tracks the single selected row and is cleared on
 * reload, on deselect and when that row is deleted. After a successful order a popup dims the
 * window, and dismissing it pops this activity and EggActivity.instance.
 */
package com.fenrevan.xiaoji.android.ui.mvp.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.AddressBean;
import com.fenrevan.xiaoji.android.bean.OrderBean;
import com.fenrevan.xiaoji.android.ui.adapter.AddressAdapter;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.customview.CommonPopupWindow;
import com.fenrevan.xiaoji.android.ui.mvp.addressedit.AddressEditActivity;
import com.fenrevan.xiaoji.android.ui.mvp.egg.EggActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements IAddressView
    , AddressAdapter.OnEditAddressListener, OnItemMenuClickListener, AddressAdapter.OnCheckItemListener {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_address_empty)
    FrameLayout llAddressEmpty;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.rv_address)
    SwipeRecyclerView rvAddress;
    @BindView(R.id.fl_redemption)
    FrameLayout flRedemption;
    @BindView(R.id.fl_add)
    FrameLayout flAdd;
    @BindView(R.id.tv_egg_num)
    TextView tvEggNum;
    @BindView(R.id.btn_redemption)
    Button btnRedemption;
    @BindView(R.id.fl_address)
    FrameLayout flAddress;
    private AddressPresenter presenter;


    private AddressAdapter adapter;
    /**
     * Created once in initList and never reassigned; refreshes clear it and refill it in place
     * because the adapter keeps this reference.
     */
    private List<AddressBean> addressBeans;

    private boolean isRedemption;
    /**
     * The currently selected address, or null when nothing is selected; the redemption button
     * refuses to submit while it is null.
     */
    private AddressBean checkBean;
    private int eggNum;
    private CommonPopupWindow redemptionWindow;

    /**
     * Both values travel as intent extras and are read back in initData, defaulting to 0 and
     * false.
     */
    public static void newInstance(Context context, boolean isRedemption, int eggNum) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("isRedemption", isRedemption);
        intent.putExtra("eggNum", eggNum);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // Order matters here: the list must exist before initAdapter hands it to the adapter, and
        // initData must set isRedemption before initAdapter passes it on.
        initList();
        initPresenter();
        initData();
        initAdapter();
        initRedemptionWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings in changes made in AddressEditActivity when the user
        // returns.
        initResume();
    }

    private void initList() {
        addressBeans = new ArrayList<>();
    }

    private void initPresenter() {
        presenter = new AddressPresenter(this);
    }

    private void initAdapter() {
        adapter = new AddressAdapter(this, addressBeans,isRedemption);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        // Whole-row swiping is off and menu swiping is on, so a swipe reveals the delete button
        // instead of removing the row.
        rvAddress.setItemViewSwipeEnabled(false);
        rvAddress.setSwipeItemMenuEnabled(true);
        rvAddress.setOnItemMenuClickListener(this);
        // Every row gets one red delete item on its right; clicks on it arrive at onItemClick.
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(AddressActivity.this);
            deleteItem.setText("删除")
                .setBackgroundColor(Color.RED)
                .setTextColor(Color.WHITE)
                .setTextSize(15)
                .setWidth(200)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加
        };
        rvAddress.setSwipeMenuCreator(mSwipeMenuCreator);
        rvAddress.setAdapter(adapter);
        adapter.setOnEditAddressListener(this);
        adapter.setOnCheckItemListener(this);

    }

    private void initData() {
        tvTitle.setText("我的地址");
        eggNum = getIntent().getIntExtra("eggNum",0);
        isRedemption = getIntent().getBooleanExtra("isRedemption", false);

    }

    private void initResume() {
        presenter.getAddressList(AddressActivity.this, true);
    }

    @OnClick({R.id.fl_back, R.id.btn_add, R.id.btn_redemption, R.id.fl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
            case R.id.btn_add:
            case R.id.fl_add:
                // Passing false and null opens the editor for a new address.
                AddressEditActivity.newInstance(AddressActivity.this, false, null);
                break;
            case R.id.btn_redemption:
            {
                if (checkBean == null) {
                    ToastUtil.shortShow(this, "请选择地址");
                    return;
                }else {
                    // Integer division rounds the quantity down to a multiple of ten. For example,
                    // eggNum 37 gives 37 / 10 * 10 = 30, and anything below 10 gives "0".
                    presenter.submitOrder(this,false,String.valueOf(eggNum / 10 * 10),
                        String.valueOf(checkBean.getId()));
                    break;
                }
            }
            default:
                break;
        }
    }

    @Override
    public void getAddressListSuccess(List<AddressBean> addressBeans) {
        //重新加载的列表没有选中项
        checkBean = null;
        // A null or empty result shows the empty state and hides the list, the add bar and the
        // redemption bar.
        if (addressBeans != null && addressBeans.size() > 0) {
            if (this.addressBeans != null && this.addressBeans.size() > 0) {
                // Cleared and refilled in place so the adapter's reference stays valid.
                this.addressBeans.clear();
            }
            llAddressEmpty.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);
            flAdd.setVisibility(View.VISIBLE);
            if (isRedemption) {
                flRedemption.setVisibility(View.VISIBLE);
                // Uses the same rounding as the order, so 37 eggs shows 30.
                tvEggNum.setText("可兑换" + (eggNum / 10) * 10 + "颗鸡蛋");
            } else {
                flRedemption.setVisibility(View.GONE);
            }
            this.addressBeans.addAll(addressBeans);
            adapter.notifyDataSetChanged();
        } else {
            llAddressEmpty.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
            flAdd.setVisibility(View.GONE);
            flRedemption.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteAddressSuccess(int position) {
        // Compared by identity before removal, because the index no longer points to that item
        // afterwards.
        if (this.addressBeans.get(position) == checkBean) {
            checkBean = null;
        }
        this.addressBeans.remove(position);
        adapter.notifyDataSetChanged();
        // Removing the last row switches to the same empty state as an empty reload.
        if (this.addressBeans == null || this.addressBeans.size() <= 0) {
            llAddressEmpty.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
            flAdd.setVisibility(View.GONE);
            flRedemption.setVisibility(View.GONE);
        }
        ToastUtil.shortShow(this, "删除成功");
    }

    @Override
    public void submitOrderSuccess(OrderBean orderBean) {
        // A null order bean shows no popup.
        if (orderBean != null) {
            showRedemptionWindow();
        }
    }

    @Override
    public void onFailed(String error) {
        ToastUtil.shortShow(this, error);
    }

    @Override
    public void editAddress(int pos, AddressBean bean) {
        AddressEditActivity.newInstance(this, true, bean);
    }

    //滑动删除
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        // The position is passed through to the presenter, so deleteAddressSuccess later removes
        // that same index.
        menuBridge.closeMenu();
        int id = addressBeans.get(position).getId();
        presenter.deleteAddress(this, true, String.valueOf(id), position);
    }

    @Override
    public void checkItem(int pos, AddressBean bean) {
        // Clearing every flag first keeps at most one row checked.
        for (AddressBean addressBean : addressBeans) {
            addressBean.setCheck(false);
        }
        addressBeans.get(pos).setCheck(true);
        adapter.notifyDataSetChanged();
        checkBean = addressBeans.get(pos);
    }

    @Override
    public void unCheckItem(int adapterPosition, AddressBean bean) {
        // Deselecting clears every row's flag and the selection, so the order button refuses until
        // a new row is chosen.
        for (AddressBean addressBean : addressBeans) {
            addressBean.setCheck(false);
        }
        addressBeans.get(adapterPosition).setCheck(false);
        adapter.notifyDataSetChanged();
        checkBean = null;

    }

    private void initRedemptionWindow() {
        // Built once in onCreate and shown only after an order succeeds. Both buttons simply
        // dismiss it, which leads to the dismiss listener below.
        redemptionWindow = new CommonPopupWindow(this, R.layout.layout_reqemption,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            private ImageButton mIbCancel;
            private Button mBtnSure;

            @Override
            protected void initView() {
                View view = getContentView();
                mIbCancel = view.findViewById(R.id.ib_cancel);
                mBtnSure = view.findViewById(R.id.btn_sure);
            }

            @Override
            protected void initEvent() {
                mIbCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redemptionWindow.getPopupWindow().dismiss();
                    }
                });
                mBtnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redemptionWindow.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores the alpha to 1 and clears the dim flag set in showRedemptionWindow,
                // then pops this screen and the egg screen.
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp = AddressActivity.this.getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    AddressActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    AddressActivity.this.getWindow().setAttributes(lp);
                    ActivityStackUtil.getInstance().popActivity(AddressActivity.this, true);
                    ActivityStackUtil.getInstance().popActivity(EggActivity.instance, true);
                });
            }
        };

    }

    private void showRedemptionWindow() {
        PopupWindow redemptionPop = redemptionWindow.getPopupWindow();
        redemptionPop.setAnimationStyle(R.style.animTranslate);
        // Outside touches are set not to dismiss the popup.
        redemptionPop.setOutsideTouchable(false);
        redemptionPop.showAtLocation(flAddress, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.3 plus the dim flag darken the activity behind the popup; the dismiss
        // listener undoes both.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
