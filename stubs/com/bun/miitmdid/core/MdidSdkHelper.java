// Stand-in for the MSA OAID SDK (com.bun.miitmdid, libmsaoaidsec; not served). The SDK answers only an app holding
// the certificate MSA issues for it; none is in the tree and none may be made, so InitCert refuses every
// certificate, and InitSdk answers INIT_ERROR_CERT_ERROR without calling back, as the real SDK does then.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String pem) {
        return false;
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        return InfoCode.INIT_ERROR_CERT_ERROR;
    }
}
