/*
 * Forwards the web view's load progress and page title to the browser activity.
 */
package browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.oblaria.animal.ui.SimpleBrowserActivity;

/** Passes the page's progress and title to the browser screen. */
public final class BrowserChromeClient extends WebChromeClient {
    private final SimpleBrowserActivity activity;

    public BrowserChromeClient(SimpleBrowserActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Each step goes out as PROGRESS with the percent in arg1; at 100 ProgressHandler hides
        // the bar instead of showing it.
        SimpleBrowserActivity.sendProgressMessage(activity, ProgressHandler.PROGRESS, newProgress, 0);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.updateTitle(title);
    }
}
