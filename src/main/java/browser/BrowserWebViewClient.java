package browser;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.oblaria.animal.ui.SimpleBrowserActivity;

/** Shows the progress while a page loads and takes the loading view away when it has. */
public final class BrowserWebViewClient extends WebViewClient {
    private final SimpleBrowserActivity activity;

    public BrowserWebViewClient(SimpleBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        SimpleBrowserActivity.sendProgressMessage(activity, ProgressHandler.PROGRESS, 0, 0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        SimpleBrowserActivity.sendProgressMessage(activity, ProgressHandler.DONE, 100, 0);
        activity.binding.loadingView.setVisibility(View.GONE);
    }
}
