/*
 * Ends a local splash ad. It stops the renderer's countdown and the shake sensor and reports the
 * close, and on a true argument it opens the bean's jump target.
 */
package ad.splash

import ad.bootstrap.AdCallback
import android.hardware.SensorEventListener
import com.ralterix.android.ad.repository.model.SplashBean
import jump.JumpUtils
import kotlin.jvm.internal.Ref

/**
 * 结束广告展示, 点击时处理跳转
 */
class SplashClickHandler(
    private val renderer: LocalSplashRenderer,
    private val sensorListenerRef: Ref.ObjectRef<SensorEventListener?>,
    private val listener: AdCallback,
    private val ad: SplashBeanAd,
    private val bean: SplashBean,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The argument must be a Boolean; any other value fails the cast with ClassCastException.
        val isClicked = value as Boolean
        renderer.countDownTimer?.cancel()
        renderer.countDownTimer = null
        // Nulling the shared ref and the timer makes a repeated call skip both teardown steps.
        sensorListenerRef.element?.let { renderer.sensorManagerLazy.value.unregisterListener(it) }
        sensorListenerRef.element = null
        listener.onAdClosed(ad)

        // 处理跳转
        if (isClicked) {
            val jumpUrl = bean.jump_url
            if (!jumpUrl.isNullOrEmpty()) {
                // A null jump type is passed as an empty string.
                JumpUtils.jumpPage(renderer.activity, bean.jump_type ?: "", bean.jump_url ?: "")
            }
        }
    }
}
