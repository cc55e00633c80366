// Stand-in for the maker's OAID helper over the MSA OAID SDK (a native library that is not served):
// the device here has no OAID, so the listener gets null, once.
package com.ralterix.android.ad.core;

import ad.bootstrap.OaidListener;
import android.content.Context;

public final class OaidHelper {
    private final OaidListener listener;

    public OaidHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context, String pemPath) {
        listener.onOaidLoaded(null);
    }
}
