package com.oblaria.animal.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import browser.BrowserChromeClient;
import browser.BrowserClickListener;
import browser.BrowserWebViewClient;
import browser.ProgressHandler;

import com.bumptech.glide.CommonUtils;
import com.oblaria.animal.R;
import com.oblaria.animal.databinding.ActivitySimpleBrowserBinding;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

import common.BrowserUtils;


/**
 * Hosts one WebView inside a QMUI container and loads the "url" extra, with the "title" extra
 * shown in the top bar.
 */
public final class SimpleBrowserActivity extends BaseActivity {

    public ActivitySimpleBrowserBinding binding;
    public QMUIWebView webView;
    public ProgressHandler progressHandler;
    public String title;

    /**
     * Packs what, arg1 and arg2 into a Message owned by the progress handler and queues it there;
     * throws if onCreate has not yet created the handler.
     */
    public static final void sendProgressMessage(SimpleBrowserActivity activity, int what, int arg1, int arg2) {
        ProgressHandler handler = activity.progressHandler;
        if (handler == null) {
            CommonUtils.throwUninitializedPropertyAccessException("progressHandler");
            throw null;
        }
        Message message = Message.obtain(handler);
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        ProgressHandler handler2 = activity.progressHandler;
        if (handler2 != null) {
            handler2.sendMessage(message);
        } else {
            CommonUtils.throwUninitializedPropertyAccessException("progressHandler");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required child is looked up in turn and missingId is advanced before each lookup,
        // so the exception at the end names the first child that was not found.
        View view = getLayoutInflater().inflate(R.layout.activity_simple_browser, null, false);
        int missingId = R.id.topBar;
        QMUITopBarLayout topBarLayout = (QMUITopBarLayout) ViewBindings.findChildViewById(view, R.id.topBar);
        if (topBarLayout != null) {
            missingId = R.id.loadingView;
            QMUILoadingView loadingIndicator = (QMUILoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
            if (loadingIndicator != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.webViewContainer;
                    QMUIWebViewContainer webViewContainer = (QMUIWebViewContainer) ViewBindings.findChildViewById(view, R.id.webViewContainer);
                    if (webViewContainer != null) {
                        QMUIConstraintLayout root = (QMUIConstraintLayout) view;
                        this.binding = new ActivitySimpleBrowserBinding(root, topBarLayout, loadingIndicator, progressBar, webViewContainer);
                        setContentView(root);
                        String url = getIntent().getStringExtra("url");
                        // A missing url extra becomes empty, which skips loadUrl below while the
                        // rest of the screen is still set up.
                        if (url == null) {
                            url = "";
                        }
                        this.title = getIntent().getStringExtra("title");
                        // Runs after binding is set, because updateTitle reads the top bar from
                        // the binding; a null or empty title leaves the bar untouched.
                        updateTitle(this.title);
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding = this.binding;
                        if (activitySimpleBrowserBinding == null) {
                            CommonUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The handler needs the inflated progress bar, so it can only be made once
                        // the binding exists.
                        this.progressHandler = new ProgressHandler(activitySimpleBrowserBinding.progressBar);
                        QMUIWebView newWebView = new QMUIWebView(this, null, android.R.attr.webViewStyle);
                        // These named JavaScript interfaces are removed before any page loads, so
                        // no page can reach them through the bridge.
                        newWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                        newWebView.removeJavascriptInterface("accessibility");
                        newWebView.removeJavascriptInterface("accessibilityTraversal");
                        WebSettings settings = newWebView.getSettings();
                        CommonUtils.checkNotNullExpressionValue(settings, "getSettings(...)");
                        settings.setJavaScriptEnabled(true);
                        settings.setSupportZoom(true);
                        settings.setBuiltInZoomControls(true);
                        settings.setDefaultTextEncodingName("UTF-8");
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setDomStorageEnabled(true);
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // Text zoom is fixed at 100 percent, so the system font scale does not
                        // resize page text.
                        settings.setTextZoom(100);
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        StringBuilder sb = new StringBuilder();
                        StringBuilder sizeBuilder = sb.append(getResources().getDisplayMetrics().widthPixels).append('x');
                        int heightPixels = getResources().getDisplayMetrics().heightPixels;
                        // When the forced full-screen gesture setting is on, the navigation bar
                        // height is added back to the reported height. If that dimen cannot be
                        // found, 1 is subtracted instead.
                        if (Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                            int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                            heightPixels += identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1;
                        }
                        String screenSize = sizeBuilder.append(heightPixels).toString();
                        StringBuilder agentBuilder = new StringBuilder("Feifei/");
                        // The version name is looked up once and kept in a static field; if the
                        // lookup fails it stays null and an empty version is used.
                        if (BrowserUtils.cachedVersionName == null) {
                            PackageManager packageManager = getPackageManager();
                            try {
                                BrowserUtils.cachedVersionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String versionName = BrowserUtils.cachedVersionName;
                        if (versionName == null) {
                            versionName = "";
                        }
                        // Example: "Feifei/1.2 (Android; 33; Screen/1080x2400; Scale/2.75)".
                        String agentSuffix = agentBuilder.append(versionName).append(" (Android; ").append(Build.VERSION.SDK_INT).append("; Screen/").append(screenSize).append("; Scale/").append(getResources().getDisplayMetrics().density).append(')').toString();
                        String userAgentString = newWebView.getSettings().getUserAgentString();
                        CommonUtils.checkNotNullExpressionValue(userAgentString, "getUserAgentString(...)");
                        // The suffix is added only when it is not already present, so a reused
                        // WebView or settings object does not collect duplicate suffixes.
                        if (!userAgentString.contains(agentSuffix)) {
                            newWebView.getSettings().setUserAgentString(userAgentString + ' ' + agentSuffix);
                        }
                        this.webView = newWebView;
                        newWebView.setWebChromeClient(new BrowserChromeClient(this, 0));
                        WebView clientView = this.webView;
                        if (clientView == null) {
                            CommonUtils.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                        clientView.setWebViewClient(new BrowserWebViewClient(this));
                        WebView focusView = this.webView;
                        if (focusView == null) {
                            CommonUtils.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                        focusView.requestFocus(View.FOCUS_DOWN);
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding2 = this.binding;
                        if (activitySimpleBrowserBinding2 == null) {
                            CommonUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        QMUIWebView containerWebView = this.webView;
                        if (containerWebView == null) {
                            CommonUtils.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                        QMUIWebViewContainer container = activitySimpleBrowserBinding2.webViewContainer;
                        // The web view must be set up before it is attached here; the view's own
                        // safe-area dispatch is turned off.
                        container.addWebView(containerWebView, false);
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding3 = this.binding;
                        if (activitySimpleBrowserBinding3 == null) {
                            CommonUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View backButton = activitySimpleBrowserBinding3.topBar.addLeftBackImageButton();
                        backButton.setOnClickListener(new BrowserClickListener(this, 0));
                        if (url.length() > 0) {
                            WebView webView = this.webView;
                            if (webView == null) {
                                CommonUtils.throwUninitializedPropertyAccessException("webView");
                                throw null;
                            }
                            webView.loadUrl(url);
                        }
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding4 = this.binding;
                        if (activitySimpleBrowserBinding4 == null) {
                            CommonUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View loadingView = activitySimpleBrowserBinding4.loadingView;
                        CommonUtils.checkNotNullExpressionValue(loadingView, "loadingView");
                        // The loading view is shown as soon as setup ends; only the page clients
                        // can hide it again.
                        loadingView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }
        // Reached only when a required child view is missing; missingId holds the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Ignores null or empty input, so an earlier title is not wiped.
     */
    public final void updateTitle(String newTitle) {
        if (newTitle == null || newTitle.length() == 0) {
            return;
        }
        this.title = newTitle;
        ActivitySimpleBrowserBinding activitySimpleBrowserBinding = this.binding;
        if (activitySimpleBrowserBinding == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        QMUIQQFaceView titleView = activitySimpleBrowserBinding.topBar.setTitle(newTitle);
        // Whitespace-only titles still pass the length check above, so they are hidden here
        // instead of showing a blank label.
        if (BrowserUtils.isBlank(newTitle)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
    }

}
