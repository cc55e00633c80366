package app.ad.reward

import com.ralterix.android.ad.core.reward.CountDownViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CountDownCoroutine(
    private val viewModel: CountDownViewModel
) {

    suspend fun run() {
        var i = 0
        while (true) {
            // Caps the loop at Integer.MAX_VALUE iterations; while paused, iterations count up
            // one a second.
            if (i >= Integer.MAX_VALUE) break
            delay(1000L)
            // Ticks only while the timer is running; paused iterations wait without counting.
            if (viewModel.isRunning) {
                // Decrements by one per second of running time; nothing here stops it at zero.
                viewModel.remainingSeconds.update { it - 1 }
            }
            i++
        }
    }
}
