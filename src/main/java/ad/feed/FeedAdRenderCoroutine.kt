/*
 * Shows a locally cached feed ad. It downloads the top and main images in parallel on the IO
 * dispatcher, places the ad view in the renderer's container and shows both images. It then
 * inflates and binds the ad layout into the logo frame and posts a delayed task.
 * FeedAdRenderCoroutine wraps the suspend function so it can be launched as a coroutine block. Any
 * exception during the wait or the view work is reported to the callback with code -1.
 */
package ad.feed

import ad.bootstrap.AdCallback
import ad.bootstrap.AdSdkManager
import animation.NativeAdBinder
import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ralterix.android.ad.repository.model.FeedBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import adlist.DispatchTask
import app.ui.AdLog
import app.ui.Logger
import ad.util.DisplayUtils

suspend fun CoroutineScope.renderFeedAd(holder: NativeFeedRenderer, adView: View, ivIcon: ImageView, bean: FeedBean, ivCover: ImageView, flAdLogo: FrameLayout, callback: AdCallback, ad: LocalFeedAd) {
    // Both downloads start before the try, so they run at the same time.
    val topDeferred = async(Dispatchers.IO) { holder.loadTopUrl(bean) }
    val urlDeferred = async(Dispatchers.IO) { holder.loadUrl(bean) }
    try {
        AdLog.log("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
        // If either download throws, awaitAll fails and the catch below logs it and tells the
        // callback of the error.
        val images = awaitAll(topDeferred, urlDeferred)
        AdLog.log("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")

        // Results keep argument order: index 0 is the top image and index 1 the main one. A null
        // download gives a null bitmap.
        val topBitmap = images.getOrNull(0) as Bitmap?
        val urlBitmap = images.getOrNull(1) as Bitmap?

        val context: Activity = holder.activity
        holder.container.visibility = View.VISIBLE
        val parent = holder.container
        // The ad view is detached from any old parent first, because addView throws if the view
        // still has one.
        parent.removeAllViews()
        DisplayUtils.removeFromParent(adView)
        parent.addView(adView)

        var isGif = false
        val topUrl = bean.topUrl
        // The suffix test is case sensitive, so a URL ending in .GIF is not treated as a GIF.
        if (!topUrl.isNullOrEmpty() && topUrl.endsWith(".gif")) isGif = true
        AdSdkManager.getAdManager().showBitmap(topBitmap, ivIcon, isGif)

        isGif = false
        val url = bean.url
        if (!url.isNullOrEmpty() && url.endsWith(".gif")) isGif = true
        AdSdkManager.getAdManager().showBitmap(urlBitmap, ivCover, isGif)

        val layoutRes = bean.layoutRes
        val binder = NativeAdBinder()
        val inflated = binder.inflate(LayoutInflater.from(context), layoutRes)
        binder.bind(context, bean)
        flAdLogo.addView(inflated)
        // This is posted only after all the view work above has succeeded, and it runs on the UI
        // thread about 350 ms later.
        parent.postDelayed(DispatchTask(7, callback, ad, holder), 350)
    } catch (e: Exception) {
        Logger.tag("CJAdSdk.AdLoad.Feed")
        Logger.error(e)
        callback.onAdError(-1, e.message ?: "")
    }
}

/** [renderFeedAd] as the block NativeFeedRenderer launches. */
class FeedAdRenderCoroutine(
    private val holder: NativeFeedRenderer,
    private val adView: View,
    private val ivIcon: ImageView,
    private val bean: FeedBean,
    private val ivCover: ImageView,
    private val flAdLogo: FrameLayout,
    private val callback: AdCallback,
    private val ad: LocalFeedAd,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.renderFeedAd(holder, adView, ivIcon, bean, ivCover, flAdLogo, callback, ad)
}
