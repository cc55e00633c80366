package adcallback

import kotlinx.coroutines.flow.MutableStateFlow
import reward.RewardSession

/**
 * A reward video that granted its reward: 200 is recorded in the state, then the result toast
 * runs. The kind only records which caller made it.
 */
class RewardSuccessCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val toast: (Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") session: RewardSession,
    private val state: MutableStateFlow<Int?>,
) : () -> Unit {
    override fun invoke() {
        // The state is set before the toast runs, so it holds 200 even if the toast throws.
        state.value = 200
        toast(200)
    }
}
