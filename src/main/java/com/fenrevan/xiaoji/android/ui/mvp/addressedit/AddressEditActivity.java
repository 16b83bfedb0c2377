/*
 * Screen for adding a new delivery address or editing an existing one, chosen by the extras that
 * newInstance puts on the intent. In edit mode, initData fills the form from the passed
 * AddressBean. The region comes from PlaceActivity through onActivityResult and is kept as
 * separate province, city and district strings. Saving checks the inputs in a fixed order and then
 * passes them to AddressEditPresenter. The presenter answers through saveAddressSuccess,
 * updateAddressSuccess or onFailed, and both success paths show a toast and pop this screen.
 */
package com.fenrevan.xiaoji.android.ui.mvp.addressedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.AddressBean;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.mvp.place.PlaceActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.KeyboardUtil;
import com.fenrevan.xiaoji.android.utils.PhoneUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;

public class AddressEditActivity extends BaseActivity implements IAddressEditView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ib_address)
    ImageButton ibAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * Read once from the intent; it decides whether saving updates the existing record or creates
     * a new one.
     */
    private boolean isEdit;
    private AddressBean addressBean;
    private AddressEditPresenter presenter;
    /**
     * The region parts start empty, so the save check reports that no region has been chosen until
     * the bean or PlaceActivity supplies one.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    /**
     * The extras use the keys "isEdit" and "addressBean", which initData reads back, the bean
     * through getParcelableExtra. The two places must keep matching keys.
     */
    public static void newInstance(Context context, boolean isEdit, AddressBean addressBean) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("addressBean", addressBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        // Binding must happen before initListener and initData, because both use the bound views.
        ButterKnife.bind(this);
        initListener();
        initPresenter();
        initData();
    }

    private void initListener() {
        // The listener is set before initData, so filling the checkbox in edit mode already fires
        // onCheckedChanged.
        cbDefault.setOnCheckedChangeListener(this);
    }

    private void initPresenter() {
        presenter = new AddressEditPresenter(this);
    }

    /**
     * Without the extra, isEdit defaults to false and the form stays empty. The region label joins
     * the parts with spaces, so province A, city B and district C show as "A B C".
     */
    private void initData() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        addressBean = getIntent().getParcelableExtra("addressBean");
        if (isEdit) {
            if (addressBean != null) {
                etName.setText(addressBean.gettName());
                etPhone.setText(addressBean.getPhone());
                tvAddress.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getDistrict());
                province = addressBean.getProvince();
                city = addressBean.getCity();
                district = addressBean.getDistrict();
                etAddressDetail.setText(addressBean.getAddress());
                // Only an isDefault of 1 checks the box, and any other value unchecks it.
                if (addressBean.getIsDefault() == 1) {
                    cbDefault.setChecked(true);
                } else {
                    cbDefault.setChecked(false);
                }
            }
        }
    }

    @OnClick({R.id.fl_back, R.id.btn_save, R.id.tv_address, R.id.ib_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
            case R.id.btn_save:
                KeyboardUtil.hideKeyboard(this);
                // Name, phone and detail are trimmed, so input made only of spaces counts as
                // empty.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // Joined only to test that some region part is set. The parts themselves are sent
                // separately.
                String address = province + city + district;
                String address_detail = etAddressDetail.getText().toString().trim();
                // Sent to the server as the string "1" or "0", taken from the checkbox state at
                // the moment of saving.
                String is_default;
                if (cbDefault.isChecked()) {
                    is_default = "1";
                } else {
                    is_default = "0";
                }

                // The checks run top to bottom, and only the first failure is shown as a toast.
                // Nothing is sent until the name, phone, phone format, region and detail all pass.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.shortShow(this, "请输入联系人名字");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.shortShow(this, "请输入联系人号码");
                } else if (!PhoneUtil.isMobileNum(phone)) {
                    ToastUtil.shortShow(this, "请输入正确的联系人号码");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtil.shortShow(this, "请选择地区");
                } else if (TextUtils.isEmpty(address_detail)) {
                    ToastUtil.shortShow(this, "请输入详细地址");
                } else if (isEdit) {
                    // Edit mode passes the bean's id as a string so that the existing record is
                    // changed.
                    presenter.updateAddress(this, true, String.valueOf(addressBean.getId()),
                            province, city, district, address_detail, phone, name, is_default);
                } else {
                    presenter.saveAddress(this, true,
                            province, city, district, address_detail, phone, name, is_default);
                }
                break;
            case R.id.tv_address:
            case R.id.ib_address:
                KeyboardUtil.hideKeyboard(this);
                // Request code 22 is the value that onActivityResult matches.
                startActivityForResult(new Intent(this, PlaceActivity.class), 22);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            // Only result code 111 carries a region. Any other result leaves the earlier province,
            // city, district and label unchanged.
            if (resultCode == 111) {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                district = data.getStringExtra("district");
                tvAddress.setText(province + " " + city + " " + district);
            }
        }
    }

    @Override
    public void saveAddressSuccess() {
        ToastUtil.shortShow(this, "保存地址成功");
        ActivityStackUtil.getInstance().popActivity(this, true);
    }

    @Override
    public void updateAddressSuccess() {
        ToastUtil.shortShow(this, "修改地址成功");
        ActivityStackUtil.getInstance().popActivity(this, true);
    }

    @Override
    public void onFailed(String error) {
        ToastUtil.shortShow(this, error);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the passed bean's isDefault in step with the checkbox, 1 for checked and 0 for
        // unchecked. When adding a new address there is no bean, so nothing is stored.
        if (addressBean != null) {
            if (isChecked) {
                addressBean.setIsDefault(1);
            } else {
                addressBean.setIsDefault(0);
            }
        }
    }
}
