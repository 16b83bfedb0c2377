/*
 * Callbacks the address edit screen receives when a save or an update succeeds.
 */
package com.fenrevan.xiaoji.android.ui.mvp.addressedit;

import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

public interface IAddressEditView extends IBaseView {

    void saveAddressSuccess();

    void updateAddressSuccess();
}
