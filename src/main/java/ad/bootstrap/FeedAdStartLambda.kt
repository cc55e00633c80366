package ad.bootstrap

import android.app.Activity
import android.view.ViewGroup
import app.ui.AdLog
import ad.feed.FeedAdWrapper
import ad.feed.FeedAdLoader
import ad.feed.FeedAdRenderer
import kotlinx.coroutines.launch

/**
 * 启动信息流广告的 lambda.
 *
 * 优先使用广告池中最近加入的信息流广告, 没有则发起加载.
 */
class FeedAdStartLambda(
    val onLoaded: (FeedAdWrapper) -> Unit,
    val onShown: (Ad, Int, Int) -> Unit,
    val onFinished: Function0<Unit>,
) : Function2<Activity, ViewGroup, Unit> {

    override fun invoke(activity: Activity, container: ViewGroup) {
        // 优先 group.getWidth() - padding, 降级到 screenWidthPixels
        val paddingHorizontal = container.paddingStart + container.paddingEnd
        // Example: width 1080 with paddings 24 and 24 gives 1032. A width of 0 before layout falls
        // back to the screen width.
        val containerWidth = (container.width - paddingHorizontal)
            .takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
        AdLog.log("CJAdSdk.AdLoad.Feed", "startFeedAd calculated width $containerWidth, screenWidth = ${activity.resources.displayMetrics.widthPixels}")

        val autoRelease = AdLoader.getAutoRelease(activity)
        val loader = FeedAdLoader(containerWidth)
        val presenter = FeedAdRenderer(container, activity)
        val callback = AdCallbackAdapter(onShown, autoRelease, onFinished, 1)

        // Takes the most recently added FeedAdWrapper from the pool, so no load is needed.
        val pooled = AdLoader.adPool.lastOrNull { it is FeedAdWrapper }
        if (pooled != null) {
            AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
            val feedAd = pooled as FeedAdWrapper
            onLoaded(feedAd)
            presenter.showAd(feedAd, callback)
            // The ad is removed after showAd, so a later call will not reuse it.
            AdLoader.adPool.remove(pooled)
        } else {
            AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
            // The load runs in the AdLoader scope, so invoke returns before the ad arrives.
            AdLoader.getScope().launch { requestFeedAd(loader, activity, onLoaded, presenter, callback, onFinished) }

        }
    }
}
