/*
 * Callback interface that hands a successfully loaded list of AddressBean entries to its
 * implementer, alongside whatever BaseListener declares.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.AddressBean;

import java.util.List;

public interface AddressListListener extends BaseListener {
    public void onAddressListSuccess(List<AddressBean> addressList);
}
