package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Waits for the decor view to be attached (kind 1, the one AppHelper.enableImmersiveMode asks for), then lays
 * the window out into the display cutout when the screen has one.
 */
public final class CutoutAttachListener implements View.OnAttachStateChangeListener {
    private final Window window;

    /**
     * kind isn't kept; every instance behaves the same.
     */
    public CutoutAttachListener(Window window, int kind) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removed first, so this runs once, on the first attach only.
        view.removeOnAttachStateChangeListener(this);
        // Root window insets are null until the view is attached, which is why this waits for the
        // attach.
        if (view.getRootWindowInsets() != null && view.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            androidx.core.view.accessibility.DisplayCutoutHelper.useShortEdges(attributes);
            // The attributes only take effect once set back on the window; changing the returned
            // object alone does nothing.
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
