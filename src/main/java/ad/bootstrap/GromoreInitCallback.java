/*
 * Receives the ad SDK's init result and logs it. It then publishes SuccessState, or an ErrorState
 * carrying the code and message, to AdSdkManager.initState, and sets AdSdkManager.initialized to
 * false on both paths.
 */
package ad.bootstrap;

import app.ui.AdLog;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class GromoreInitCallback implements TTAdSdk.Callback {

    @Override
    public final void success() {
        AdLog.info("CJAdSdk.Init", "gromore init success.");
        AdSdkManager.initState.setValue(SuccessState.INSTANCE);
        AdSdkManager.initialized = false;
    }

    @Override
    public final void fail(int code, String message) {
        AdLog.info("CJAdSdk.Init", "gromore init failed.");
        AdSdkManager.initState.setValue(new ErrorState(code, message));
        AdSdkManager.initialized = false;
    }
}
