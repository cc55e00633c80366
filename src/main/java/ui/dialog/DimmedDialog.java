/*
 * Dialog with the DimmedDialog style. When shown, its window spans the full width, wraps its
 * height, gets a translucent status bar and dims what lies behind it by half.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.oblaria.animal.R;

public final class DimmedDialog extends Dialog {

        public final boolean translucentStatus;
        public final float dimAmount;

        public DimmedDialog(Context context) {
                super(context, R.style.DimmedDialog);
                // Both values are fixed here, and no other constructor sets them.
                translucentStatus = true;
                dimAmount = 0.5F;
        }

        @Override
        public void show() {
                // The window is adjusted before super.show so the settings apply on the first
                // display; with no window, the dialog shows with its style's defaults.
                Window window = getWindow();
                if (window != null) {
                        // Full width, height wraps the content.
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        if (translucentStatus) {
                                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        }
                        window.setDimAmount(dimAmount);
                }
                super.show();
        }
}
