/*
 * Loads a splash ad for the activity. On success the CsjSplashAdHolder goes to onLoaded before the
 * presenter shows it with the options, and an error result calls onEmpty instead.
 */
package ad.bootstrap

import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import ad.splash.CsjSplashAdHolder

class SplashLoadJob(
    private val activity: Activity,
    private val loader: ActivityAdLoader,
    private val options: AdCallback,
    private val displayer: AdPresenter,
    private val onEmpty: Function0<Unit>,
    private val onLoaded: Function1<CsjSplashAdHolder, Unit>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused, so invoking the job just runs load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val loadResult = loader.loadAd(activity)
        when (loadResult) {
            is SuccessResult -> {
                val ad = loadResult.ad as CsjSplashAdHolder
                onLoaded.invoke(ad)
                displayer.showAd(ad, options)
            }

            is ErrorResult -> {
                onEmpty.invoke()
            }
        }
    }
}
