package androidx.core.view.accessibility;

import android.view.WindowManager;

/** API 28 window helpers. */
public final class DisplayCutoutHelper {
    private DisplayCutoutHelper() {
    }

    /** Lays the window out into the display cutout on the short edges. */
    public static void useShortEdges(WindowManager.LayoutParams attributes) {
        // The field exists only from API 28, so callers check the SDK level first.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
