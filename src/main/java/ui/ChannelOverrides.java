package ui;

import com.tencent.mmkv.MMKV;
import kotlin.Lazy;
import kotlin.LazyKt;

/** Channel overrides of this install: a stored channel, then three flags. None is set by this app. */
public final class ChannelOverrides {
    public static String storedChannel;
    /**
     * Lazy constants that always give false.
     */
    public static final Lazy<Boolean> flagPrimary = LazyKt.lazy(() -> false);
    public static final Lazy<Boolean> flagSecondary = LazyKt.lazy(() -> false);
    public static final Lazy<Boolean> flagTertiary = LazyKt.lazy(() -> false);

    private ChannelOverrides() {
    }

    public static void init() {
        if (storedChannel == null) {
            // Read only while unset, so the first value stays for the process; a missing key gives
            // an empty string.
            storedChannel = MMKV.defaultMMKV().decodeString("storedChannel", "");
        }
    }
}
