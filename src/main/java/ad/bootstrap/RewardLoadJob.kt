/*
 * Loads a reward ad for the activity and shows it as a TtRewardAdWrapper. An error result with
 * code 200 counts as success through onSuccess, and any other code goes to onError.
 */
package ad.bootstrap

import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import app.ad.reward.TtRewardAdWrapper

class RewardLoadJob(
    private val activity: Activity,
    private val loader: ActivityAdLoader,
    private val options: AdCallback,
    private val displayer: AdPresenter,
    private val onSuccess: Function0<Unit>,
    private val onError: Function1<Int, Unit>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Invoking the job as a suspend function of a scope ignores that scope and runs load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val loadResult = loader.loadAd(activity)
        when (loadResult) {
            is SuccessResult -> displayer.showAd(loadResult.ad as TtRewardAdWrapper, options)
            is ErrorResult -> {
                // code 200 is reported as a success even without an ad
                if (loadResult.code == 200) onSuccess.invoke()
                else onError.invoke(loadResult.code)
            }
        }
    }
}
