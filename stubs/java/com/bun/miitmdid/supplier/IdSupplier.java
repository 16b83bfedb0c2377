/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which is not served here.
 * Plain stand-in: the device reports OAID "not supported", with an empty OAID.
 */
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
