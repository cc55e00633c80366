package com.ralterix.android.ad.core.splash

import ad.bootstrap.AdCallbackRegistry
import ad.bootstrap.AdLoader
import ad.bootstrap.AdSdkManager
import ad.bootstrap.InitResult
import ad.bootstrap.Ad
import ad.splash.SplashAdCallbackAction
import ad.splash.SplashNavigationCoroutine
import ad.splash.SplashStartCoroutine
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.model.SplashAdView
import app.privacy.PrivacyPolicyDialog
import callback.SplashLoadedCallback
import com.oblaria.animal.R
import com.oblaria.animal.ui.main.MainActivity
import coroutine.CoroutineUtils
import kotlinx.coroutines.launch

/**
 * The launcher: the app's own splash design while the ad SDK starts, the privacy dialog while init
 * waits for consent, then the cold-start splash ad, then the main screen.
 */
class SplashAdLauncherActivity : AppCompatActivity(), ColdLaunchActivity {
    val viewModel: SplashViewModel by viewModels()

    val splashAdView: SplashAdView get() = AdSdkManager.config.splashAdView

    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad_launcher)
        container = findViewById(R.id.splash_container)
        // Fades the title in over 800 ms. The animator is kept on the shared splashAdView.
        splashAdView.animator = ObjectAnimator.ofFloat(findViewById(R.id.splash_title), View.ALPHA, 0f, 1f)
            .apply { duration = 800; start() }
        // CoroutineUtils.launch ignores the 0 and the 3 and always starts with the default start.
        CoroutineUtils.launch(lifecycleScope, null, 0, SplashStartCoroutine(this, null), 3)
        val navigate = SplashNavigationCoroutine(this, null) as suspend (InitResult) -> Unit
        // Collected in lifecycleScope, so this stops when the activity is destroyed. Every init
        // state is passed to navigate.
        lifecycleScope.launch { AdSdkManager.initState.collect { navigate(it) } }
    }

    /** Init waits for consent: the agreement goes through the registry, which lets init go on. */
    fun showPrivacyDialog(registry: AdCallbackRegistry, strict: Boolean) {
        // The first action sets a callback on the registry. The second closes the dialog and ends
        // this activity.
        PrivacyPolicyDialog(this, strict, { registry.setCallback { } }, {
            it.dismiss()
            finish()
        }).dialog.show()
    }

    /** The ad container stays invisible, keeping its size for the ad request, until an ad loads. */
    fun showSplashAd(ad: Ad?) {
        // A null ad leaves the container invisible.
        if (ad != null) container.visibility = View.VISIBLE
    }

    fun handleSplashFinished() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps the launcher off the back stack once the main screen opens.
        finish()
    }

    companion object {
        @JvmStatic
        fun loadSplashAd(activity: SplashAdLauncherActivity) {
            val onLoaded = object : SplashLoadedCallback {
                override fun invoke(ad: Ad) {
                    // The ad goes to the view model, where whoever collects splashAd picks it up.
                    activity.viewModel.splashAd.value = ad
                }
            }
            AdLoader.loadSplashAd(
                activity, activity.container, true, onLoaded,
                SplashAdCallbackAction(activity, 0), SplashAdCallbackAction(activity, 1)
            )
        }
    }
}
