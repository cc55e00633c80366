package com.ralterix.android.ad.core.reward

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The countdown of a reward video: the seconds left, counted while the video plays. */
class CountDownViewModel : ViewModel() {
    /** Whether the countdown runs: the video plays. */
    var isRunning = false

    /** Whether the user chose to watch on after asking to leave. */
    var continuePlaying = false

    /**
     * Starts at 0. rewardState exposes this same flow read-only.
     */
    val remainingSeconds = MutableStateFlow(0)

    /** The seconds left, as they change. */
    val rewardState: StateFlow<Int> get() = remainingSeconds
}
