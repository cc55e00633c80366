// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the SDK entry point. init() keeps the
// config, start() answers success() on the main thread and the SDK is ready from then on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;
    private static volatile boolean ready;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i("TTAdSdk", "init (stand-in), appId " + adConfig.appId);
    }

    public static void start(Callback callback) {
        Placeholder.MAIN.post(() -> {
            if (config == null) {
                callback.fail(4000, "TTAdSdk.init was not called");
                return;
            }
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** The older name of the start callback; any InitCallback can be given to start(). */
    public interface InitCallback extends Callback {
    }
}
