/*
 * Turns a no-argument trigger into a call with a fixed value: type 0 passes false, type 1 passes
 * true, and any other type passes 200.
 */
package ad.splash

/**
 * 以固定参数调用回调
 */
class SplashResultCallback(
    private val type: Int,
    private val callback: (Any?) -> Any?,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> callback(false)
            1 -> callback(true)
            else -> callback(200)
        }
    }
}
