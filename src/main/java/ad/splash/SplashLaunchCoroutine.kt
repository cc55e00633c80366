package ad.splash

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels a showSplashAd still running when a newer bean arrives; this suspends
 * until the flow ends.
 */
suspend fun SplashAdLauncherActivity.launchActivityIfNeeded() {
    viewModel
        .splashAd
        .collectLatest { bean ->
            showSplashAd(bean)
        }
}

/** What the launcher's start coroutine runs: the splash ad collection, following the lifecycle. */
class SplashLaunchCoroutine(private val activity: SplashAdLauncherActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observeLifecycleState()
}
