/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which is not served here.
 * Plain stand-in: the device reports OAID "not supported", with an empty OAID.
 */
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
