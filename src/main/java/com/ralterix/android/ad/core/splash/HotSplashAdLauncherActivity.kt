package com.ralterix.android.ad.core.splash

import ad.bootstrap.AdLoader
import ad.bootstrap.AdSdkManager
import ad.splash.HotSplashAdAction
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.model.SplashAdView
import callback.SplashLoadedCallback
import ad.bootstrap.Ad

/** A see-through screen over the app that shows the splash ad when the app comes back to the front. */
class HotSplashAdLauncherActivity : AppCompatActivity() {
    val splashAdView: SplashAdView get() = AdSdkManager.config.splashAdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is built in code with no layout, and the ad is loaded into it.
        val container = FrameLayout(this)
        setContentView(container)
        // The loaded ad is not used here.
        val onLoaded = object : SplashLoadedCallback {
            override fun invoke(ad: Ad) {}
        }
        // false here, where the cold launcher passes true. 0 and 1 tell the two actions apart.
        AdLoader.loadSplashAd(this, container, false, onLoaded, HotSplashAdAction(this, 0), HotSplashAdAction(this, 1))
    }
}
