/*
 * Forwards address-list loading, address deletion and order submission to a data layer and hands
 * each outcome back to the address view. Each request passes the context and showDialog flag
 * straight through; its callback calls the matching success method on the view, and every failure
 * goes to the view's single onFailed method.
 */
package com.fenrevan.xiaoji.android.ui.mvp.address;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.AddressBean;
import com.fenrevan.xiaoji.android.bean.OrderBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.AddressListListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DeleteAddressListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.SubmitOrderListener;

import java.util.List;

public class AddressPresenter {

    private IAddressView iAddressView;
    /**
     * Set only by the constructor, always to a new BaseImpl, and used for all three requests.
     */
    private IBase iBase;

    public AddressPresenter(IAddressView iAddressView) {
        this.iAddressView = iAddressView;
        iBase = new BaseImpl();
    }

    public void getAddressList(Context mContext, boolean showDialog) {
        iBase.getAddressList(mContext, showDialog, new AddressListListener() {
            @Override
            public void onAddressListSuccess(List<AddressBean> addressBeans) {
                iAddressView.getAddressListSuccess(addressBeans);
            }

            @Override
            public void onFailed(String error) {
                iAddressView.onFailed(error);
            }
        });
    }

    /**
     * Only id goes into the request; position is captured as final so the success callback can
     * tell the view which list entry to remove.
     */
    public void deleteAddress(Context mContext, boolean showDialog, String id,
                              final int position) {
        iBase.deleteAddress(mContext, showDialog, id, new DeleteAddressListener() {
            @Override
            public void deleteAddressSuccess() {
                iAddressView.deleteAddressSuccess(position);
            }

            @Override
            public void onFailed(String error) {
                iAddressView.onFailed(error);
            }
        });
    }

    /**
     * eggCount and addressId are passed on as strings unchanged, and a successful submission gives
     * its OrderBean to the view.
     */
    public void submitOrder(Context mContext, boolean showDialog, String eggCount, String addressId) {
        iBase.submitOrder(mContext, showDialog, eggCount, addressId, new SubmitOrderListener() {
            @Override
            public void onSubmitOrderSuccess(OrderBean orderBean) {
                iAddressView.submitOrderSuccess(orderBean);
            }

            @Override
            public void onFailed(String error) {
                iAddressView.onFailed(error);
            }
        });
    }
}
