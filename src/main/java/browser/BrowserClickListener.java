/*
 * Finishes the browser activity on click, so the back button ends the screen rather than stepping
 * back through page history.
 */
package browser;

import android.view.View;
import com.oblaria.animal.ui.SimpleBrowserActivity;

/** The top bar's back button: leaves the browser. */
public final class BrowserClickListener implements View.OnClickListener {
    private final SimpleBrowserActivity activity;

    public BrowserClickListener(SimpleBrowserActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
