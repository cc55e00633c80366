package com.ralterix.android.ad.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** The page an ad click opens: the "url" extra in a web view. */
class AdWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to a browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        // Without a "url" extra the page stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    companion object {
        /** Read by AppHelper.handleAdClick before it opens a page. */
        @JvmField
        var state = 0
    }
}
