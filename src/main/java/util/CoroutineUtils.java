package util;

import android.text.TextUtils;

/** App statics of the channel lookup. */
public final class CoroutineUtils {
    /** The channel read from the APK, once per process. */
    public static String channelCache;

    private CoroutineUtils() {
    }

    public static boolean isEmptyText(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
