/*
 * Loads an interstitial ad through the given ActivityAdLoader. On success the ad goes first to
 * onLoaded, then to the presenter with the callback; on error only onError runs.
 * InterstitialAdLoadCoroutine holds those same arguments as fields, so the call can be passed as a
 * suspend (CoroutineScope) -> Unit block.
 */
package ad.bootstrap

import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import ad.interstitial.CsjInterstitialAd

/** 加载插屏广告，成功后回调并展示，失败时回调 onError */
suspend fun requestInterstitialAd(
     loader: ActivityAdLoader,
     activity: Activity,
     onLoaded: (CsjInterstitialAd) -> Unit,
     presenter: AdPresenter,
     callback: AdCallback,
     onError: Function0<Unit>
) {
    when (val result = loader.loadAd(activity)) {
        is SuccessResult -> {
            // Assumes the loader returns an CsjInterstitialAd; any other type throws
            // ClassCastException.
            val interstitial = result.ad as CsjInterstitialAd
            onLoaded(interstitial)
            presenter.showAd(interstitial, callback)
        }

        is ErrorResult -> onError()
    }
}

/** [requestInterstitialAd] as the block AdLoader launches. */
class InterstitialAdLoadCoroutine(
    private val activity: Activity,
    private val loader: ActivityAdLoader,
    private val callback: AdCallback,
    private val presenter: AdPresenter,
    private val onError: Function0<Unit>,
    private val onLoaded: (CsjInterstitialAd) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is not used, so the load runs in whichever coroutine invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = requestInterstitialAd(loader, activity, onLoaded, presenter, callback, onError)
}
