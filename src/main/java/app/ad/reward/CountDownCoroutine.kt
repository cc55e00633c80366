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
            // without delay.
            if (i >= Integer.MAX_VALUE) break
            // Ticks only while the timer is running; paused iterations pass without waiting.
            if (viewModel.isRunning) {
                delay(1000L)
                // Decrements by one per second of running time; nothing here stops it at zero.
                viewModel.remainingSeconds.update { it - 1 }
            }
            i++
        }
    }
}
