package reward

/** A failed reward video: its code goes on to the callback. The kind only records which caller made it. */
class RewardFailCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val callback: (Int) -> Unit,
) : (Int) -> Unit {
    /**
     * The code passes through unchanged; nothing is recorded here.
     */
    override fun invoke(code: Int) = callback(code)
}
