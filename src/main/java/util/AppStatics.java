package util;

import android.text.TextUtils;

/** App statics of the channel lookup. */
public final class AppStatics {
    /** The channel read from the APK, once per process. */
    public static String channelCache;

    /**
     * Private, so the class is never instantiated.
     */
    private AppStatics() {
    }

    public static boolean isEmptyText(CharSequence text) {
        // True both for null and for a zero-length text.
        return TextUtils.isEmpty(text);
    }
}
