package common;

import kotlin.text.StringsKt;

/** App statics of the web page screen. */
public final class BrowserUtils {
    /** The app's version name, read once. */
    public static String cachedVersionName;

    private BrowserUtils() {
    }

    /**
     * True for empty or whitespace-only text. The Kotlin function takes no null.
     */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
