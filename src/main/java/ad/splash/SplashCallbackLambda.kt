/*
 * Provides three shared callback instances chosen by a type code: type 1 logs the remaining splash
 * countdown, and other types cast their argument to OnBackPressedCallback.
 */
package ad.splash

import androidx.activity.OnBackPressedCallback
import app.ui.AdLog

private const val TAG = "SampleAdSdk.AdLoad.Splash"

class SplashCallbackLambda(private val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            1 -> {
                // Uses integer division, so 4500 ms left logs as 4 s.
                val left = (value as Number).toLong()
                AdLog.d(TAG, "Splash tick left ${left / 1000} s.")
            }

            // 拦截返回键
            else -> value as OnBackPressedCallback
        }
    }

    companion object {
        @JvmField
        val backPressCallback = SplashCallbackLambda(0)

        @JvmField
        val tickLogger = SplashCallbackLambda(1)

        @JvmField
        val defaultHandler = SplashCallbackLambda(2)
    }
}
