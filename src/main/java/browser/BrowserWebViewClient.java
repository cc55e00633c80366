package browser;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import com.oblaria.animal.ui.SimpleBrowserActivity;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

/** Shows the progress while a page loads and takes the loading view away when it has. */
public final class BrowserWebViewClient extends QMUIWebViewClient {
    private final SimpleBrowserActivity activity;

    public BrowserWebViewClient(SimpleBrowserActivity activity) {
        super(false, false); // no safe-area dispatch: the container adds the web view without it
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The parent class runs first, before any of this screen's own handling.
        super.onPageStarted(view, url, favicon);
        // Starts each page with the bar shown at 0, even after an earlier page hid it.
        SimpleBrowserActivity.sendProgressMessage(activity, ProgressHandler.PROGRESS, 0, 0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // DONE hides the bar whatever the progress value is.
        SimpleBrowserActivity.sendProgressMessage(activity, ProgressHandler.DONE, 100, 0);
        activity.binding.loadingView.setVisibility(View.GONE);
    }
}
