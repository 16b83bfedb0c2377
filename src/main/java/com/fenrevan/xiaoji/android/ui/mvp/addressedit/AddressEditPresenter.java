/*
 * Forwards the edit screen's save and update requests to an IBase and returns each outcome to the
 * view. Every call builds a one-off listener whose success and failure methods call the matching
 * IAddressEditView methods, so the screen learns results only through those callbacks.
 */
package com.fenrevan.xiaoji.android.ui.mvp.addressedit;

import android.content.Context;

import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.SaveAddressListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.UpdateAddressListener;

public class AddressEditPresenter {

    private IAddressEditView iAddressEditView;
    private IBase iBase;

    public AddressEditPresenter(IAddressEditView iAddressEditView) {
        this.iAddressEditView = iAddressEditView;
        // The presenter creates its own BaseImpl instead of receiving one, so it is tied to that
        // implementation.
        iBase = new BaseImpl();
    }

    /**
     * The values are passed on in the order given, with is_default as "1" or "0" as the activity
     * sends it. showDialog is forwarded unchanged.
     */
    public void saveAddress(Context mContext, boolean showDialog, String province, String city, String district,
                            String address_detail, String phone, String name, String is_default) {
        iBase.saveAddress(mContext, showDialog, province, city, district, address_detail,
                phone, name, is_default, new SaveAddressListener() {
                    @Override
                    public void saveAddressSuccess() {
                        iAddressEditView.saveAddressSuccess();
                    }

                    @Override
                    public void onFailed(String error) {
                        iAddressEditView.onFailed(error);
                    }
                });
    }

    /**
     * Matches saveAddress except for the id, which comes right after showDialog and names the
     * record to change.
     */
    public void updateAddress(Context mContext, boolean showDialog, String id, String province, String city,
                              String district, String address_detail, String phone, String name, String is_default) {
        iBase.updateAddress(mContext, showDialog, id, province, city, district, address_detail,
                phone, name, is_default, new UpdateAddressListener() {
                    @Override
                    public void updateAddressSuccess() {
                        iAddressEditView.updateAddressSuccess();
                    }

                    @Override
                    public void onFailed(String error) {
                        iAddressEditView.onFailed(error);
                    }
                });
    }
}
