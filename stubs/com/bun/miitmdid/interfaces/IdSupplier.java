// Stand-in for the MSA OAID SDK (com.bun.miitmdid, libmsaoaidsec; not served): the ids it found on the device.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
