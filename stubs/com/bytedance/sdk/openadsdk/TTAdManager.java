// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): hands out the ad loader (TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
