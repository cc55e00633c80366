package app.ads

import app.ad.reward.RewardCallbackHolder
import com.ralterix.android.ad.activity.LocalRewardActivity

// Action 0 reports to the reward callback and closes the activity; any other action resumes the video.
class RewardActionHandler(private val activity: LocalRewardActivity, private val action: Int) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Only action 0 ends the flow; every other value, negative ones included, resumes
        // playback.
        when (action) {
            0 -> {
                // The callback is notified before finish(); if no callback is set, the activity
                // still closes.
                RewardCallbackHolder.callback?.onCode(0)
                activity.finish()
            }
            else -> {
                // The flag is set before resume() is called.
                activity.viewModel.continuePlaying = true
                activity.videoView.resume()
            }
        }
    }
}
