// Stand-in for the MSA OAID SDK (com.bun.miitmdid, libmsaoaidsec; not served): the listener that hears the ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
