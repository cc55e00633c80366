// Stand-in for the Umeng analytics SDK (com.umeng.analytics): page and event statistics, only logged here.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection mode " + mode);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", "event " + eventId + " (" + label + ")");
    }

    public enum PageMode {
        AUTO
    }
}
