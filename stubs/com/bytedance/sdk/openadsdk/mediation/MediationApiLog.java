// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the mediation SDK's log, to the Android
// log.
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
