/*
 * Loads an ad for the activity. On success it passes the interstitial to onLoaded and then has the
 * presenter show it with the options. On an error result it calls onEmpty instead.
 */
package ad.bootstrap

import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import ad.interstitial.LocalInterstitialAd

class LocalInterstitialLoadJob(
    private val activity: Activity,
    private val loader: ActivityAdLoader,
    private val options: AdCallback,
    private val displayer: AdPresenter,
    private val onEmpty: Function0<Unit>,
    private val onLoaded: Function1<LocalInterstitialAd, Unit>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so invoking the job just runs load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val loadResult = loader.loadAd(activity)
        when (loadResult) {
            is SuccessResult -> {
                val ad = loadResult.ad as LocalInterstitialAd
                // onLoaded runs before showAd, so the caller already holds the ad by the time it
                // is shown.
                onLoaded.invoke(ad)
                displayer.showAd(ad, options)
            }
            is ErrorResult -> onEmpty.invoke()
        }
    }
}
