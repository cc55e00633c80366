/*
 * Shows a local interstitial ad described by the InsertBean extra. Clicking the top image jumps to
 * the ad's target, the close text finishes the screen, and a job on the lifecycle scope loads the
 * image. When the screen is destroyed, it reports the pending ad as closed and clears the
 * companion fields.
 */
package com.ralterix.android.ad.activity

import ad.bootstrap.AdCallback
import ad.interstitial.LocalInterstitialAd
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.LoadInsertBitmapJob
import com.oblaria.animal.R
import com.ralterix.android.ad.repository.model.InsertBean
import jump.JumpUtils
import kotlinx.coroutines.launch

/** One of the maker's own interstitial ads, over the screen that asked for it. */
class LocalInsertAdActivity : AppCompatActivity() {
    lateinit var insertBean: InsertBean
    lateinit var topImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_insert_ad)
        // A missing extra makes this cast fail, so the screen needs an InsertBean to start.
        insertBean = intent.getSerializableExtra("insertBean") as InsertBean
        topImageView = findViewById(R.id.iv_top)
        // Null jump fields are passed on as empty strings.
        topImageView.setOnClickListener { JumpUtils.jumpPage(this, insertBean.jumpType ?: "", insertBean.jumpUrl ?: "") }
        findViewById<android.view.View>(R.id.tv_close).setOnClickListener { finish() }
        lifecycleScope.launch { LoadInsertBitmapJob(this@LocalInsertAdActivity).run(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad is reported as closed at most once: with no pending ad nothing is called. Both
        // fields are then cleared so they keep no reference past this screen.
        val ad = pendingAd ?: return
        pendingCallback?.onAdClosed(ad)
        pendingAd = null
        pendingCallback = null
    }

    companion object {
        /** The ad and its callback, handed over by LocalInterstitialRenderer before it starts this screen. */
        @JvmField
        var pendingAd: LocalInterstitialAd? = null

        @JvmField
        var pendingCallback: AdCallback? = null
    }
}
