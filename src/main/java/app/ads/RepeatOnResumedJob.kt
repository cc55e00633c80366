package app.ads

import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.ad.activity.LocalRewardActivity

// Runs the reward state collection each time the activity is resumed.
class RepeatOnResumedJob(private val activity: LocalRewardActivity) {
    /**
     * The block is cancelled when the activity drops below RESUMED and started again on each
     * resume, so collection restarts.
     */
    suspend fun run(): Unit = (activity.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.RESUMED) {
            CollectRewardStateJob(activity).run()
        })
}
