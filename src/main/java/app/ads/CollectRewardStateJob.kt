package app.ads

import com.ralterix.android.ad.activity.LocalRewardActivity

// Collects the reward state flow of the activity's view model.
class CollectRewardStateJob(private val activity: LocalRewardActivity) {
    /**
     * Suspends as long as the flow keeps emitting; each value is handed to rewardStateCollector.
     */
    suspend fun run(): Unit = (activity.viewModel.rewardState.collect(rewardStateCollector(activity)))
}
