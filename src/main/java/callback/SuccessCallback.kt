package callback

/**
 * A reward video that granted its reward, handed on to the callback as code 200 (the code the ad
 * listeners treat as success). The kind only records which caller made it.
 */
class SuccessCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val callback: (Int) -> Unit,
) : () -> Unit {
    /**
     * Every call reports 200 again; calling twice reports the success twice.
     */
    override fun invoke() = callback(200)
}
