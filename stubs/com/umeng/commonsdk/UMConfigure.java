// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk): init only records that it ran; getOaid answers once,
// from a background thread as the real SDK does, with the device's OAID, which the SDK reads from the phone itself
// (no MSA certificate involved): here one made from Settings.Secure.ANDROID_ID, empty when the device has none.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
        Log.i("UMConfigure", "init (stand-in), appKey " + appKey + ", channel " + channel);
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String oaid = androidId == null || androidId.isEmpty() ? ""
                : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        new Thread(() -> listener.onGetOaid(oaid), "umeng-oaid").start();
    }
}
