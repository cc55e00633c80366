/*
 * Loads a local feed ad through the given ActivityAdLoader. On success onLoaded gets the ad before
 * the presenter shows it with the callback; on error only onError runs. LocalFeedAdLoadCoroutine
 * stores those arguments so the call can be launched as a suspend (CoroutineScope) -> Unit block.
 */
package ad.bootstrap

import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import ad.feed.LocalFeedAd

/** 加载本地信息流广告，成功后回调并展示，失败时回调 onError */
suspend fun requestLocalFeedAd(
     loader: ActivityAdLoader,
     activity: Activity,
     onLoaded: (LocalFeedAd) -> Unit,
     presenter: AdPresenter,
     callback: AdCallback,
     onError: Function0<Unit>
) {
    when (val result = loader.loadAd(activity)) {
        is SuccessResult -> {
            // The loader must yield a LocalFeedAd, because any other ad makes this cast throw
            // ClassCastException.
            val localFeedAd = result.ad as LocalFeedAd
            onLoaded(localFeedAd)
            presenter.showAd(localFeedAd, callback)
        }

        is ErrorResult -> onError()
    }
}

/** [requestLocalFeedAd] as the block AdLoader launches. */
class LocalFeedAdLoadCoroutine(
    private val activity: Activity,
    private val loader: ActivityAdLoader,
    private val callback: AdCallback,
    private val presenter: AdPresenter,
    private val onError: Function0<Unit>,
    private val onLoaded: (LocalFeedAd) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the load runs in the coroutine that invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = requestLocalFeedAd(loader, activity, onLoaded, presenter, callback, onError)
}
