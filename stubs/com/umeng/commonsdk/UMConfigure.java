// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk): init only records that it ran; getOaid answers
// once, with an empty OAID, from a background thread as the real SDK does.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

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
        new Thread(() -> listener.onGetOaid(""), "umeng-oaid").start();
    }
}
