package ad.bootstrap

import android.app.Activity
import app.ui.AdLog

/**
 * 预加载生命周期监听的回调 lambda.
 *
 * 通过 [id] 区分:
 * - 0 → onRelease: 从 autoReleaseMap 移除 Activity
 * - 1 → 广告回调: 空实现
 * - 2 → 广告回调: 空实现
 * - 其他 → 数值回调: 空实现
 */
class ReleaseCallbackLambda(
    val id: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // Throws ClassCastException if id 0 is invoked with anything other than an
                // Activity.
                val act = value as Activity
                AdLog.log("CJAdSdk.AdAutoRelease", act.javaClass.name + " onRelease called, remove from autoReleaseMap")
                // Removes the entry keyed by this Activity.
                AdLoader.hostReleasers.remove(act)
            }
            // For ids other than 0, the casts only check the argument type and nothing else
            // happens.
            1 -> { value as Ad /* feed: 空实现 */ }
            2 -> { value as Ad /* interstitial: 空实现 */ }
            else -> { (value as Number).toInt() /* no-op */ }
        }
    }

    companion object {
        /** 广告回调 — 空实现 */
        @JvmField
        val NO_OP_FEED_LOADED = ReleaseCallbackLambda(1)

        /** 广告回调 — 空实现 */
        @JvmField
        val NO_OP_INTERSTITIAL_LOADED = ReleaseCallbackLambda(2)
    }
}
