package androidx.core.view.accessibility;

import android.view.WindowManager;

/** API 28 window helpers that the release build merged into one class. */
public final class a_2 {
    private a_2() {
    }

    /** Lays the window out into the display cutout on the short edges. */
    public static void r(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
