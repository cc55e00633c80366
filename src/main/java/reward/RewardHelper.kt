package reward

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow

/** A reward video asked for from a screen: the screen it plays over, and how the last one ended. */
class RewardHelper(activity: Activity) {
    /**
     * Holds the activity through the session for as long as this helper lives.
     */
    val session = RewardSession(activity)

    /** null until a video ends; then 200 when it granted the reward, else the failure code. */
    val state = MutableStateFlow<Int?>(null)
}

/** The screen a reward video plays over. */
class RewardSession(val activity: Activity)
