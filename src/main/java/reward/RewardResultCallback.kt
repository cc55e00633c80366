package reward

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The end of a reward video with its code (200 when the reward was granted): recorded in the
 * state, then handed to the result toast. The kind only records which caller made it.
 */
class RewardResultCallback(
    private val toast: (Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") session: RewardSession,
    private val state: MutableStateFlow<Int?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // State is set before the toast, so it holds the code even if the toast throws.
        state.value = code
        toast(code)
    }
}
