/*
 * Callback contract for a view that receives the loaded address list, the position of a deleted
 * address, and a submitted order.
 */
package com.fenrevan.xiaoji.android.ui.mvp.address;

import com.fenrevan.xiaoji.android.bean.AddressBean;
import com.fenrevan.xiaoji.android.bean.OrderBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

import java.util.List;

public interface IAddressView extends IBaseView {

    void getAddressListSuccess(List<AddressBean> addressBeans);

    /**
     * Receives the list position of the removed entry, not an address id.
     */
    void deleteAddressSuccess(int position);

    void submitOrderSuccess(OrderBean orderBean);
}
