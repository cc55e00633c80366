package app.ads

import com.oblaria.animal.R
import com.ralterix.android.ad.activity.LocalRewardActivity
import kotlinx.coroutines.flow.FlowCollector

/** Shows the seconds left of a reward video; at 0 the reward is earned and the countdown stops. */
fun rewardStateCollector(activity: LocalRewardActivity) = FlowCollector<Int> { left ->
    if (left <= 0) {
        // Any count at or below 0 counts as done, so an overshoot still grants the reward.
        activity.viewModel.isRunning = false
        activity.rewarded = true
        activity.countdownView.setText(R.string.reward_done)
    } else {
        activity.countdownView.text = activity.getString(R.string.reward_countdown, left)
    }
}
