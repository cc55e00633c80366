/*
 * Restarts splash ad collection each time the activity reaches CREATED, and cancels it whenever
 * the lifecycle drops below that state.
 */
package ad.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import kotlinx.coroutines.launch

suspend fun SplashAdLauncherActivity.observeLifecycleState() {
    // 持续监听生命周期变化
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch { launchActivityIfNeeded() }
    }
}
