// Stand-in for the MSA OAID SDK (com.bun.miitmdid, libmsaoaidsec; not served): the codes InitSdk answers with.
package com.bun.miitmdid.core;

public final class InfoCode {
    /** The ids came at once; the listener has heard them. */
    public static final int INIT_INFO_RESULT_OK = 1008610;
    /** The ids come later, on another thread. */
    public static final int INIT_INFO_RESULT_DELAY = 1008614;
    /** No valid certificate for this app; the listener hears nothing. */
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private InfoCode() {
    }
}
