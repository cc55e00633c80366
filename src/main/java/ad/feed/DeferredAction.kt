/*
 * Runs a deferred close of a feed ad when invoked. Kind 0 empties the renderer's container and
 * reports the closed ad to the owner callback. Any other kind does nothing.
 */
package ad.feed

import ad.bootstrap.AdCallback
import android.app.Activity

class DeferredAction(private val kind: Int, private val target: Any, private val owner: Any, private val data: Any) : () -> Any {
    private fun runAction() {
        when (kind) {
            0 -> {
                val renderer = target as NativeFeedRenderer
                if (renderer.container.context !is Activity || !renderer.activity.isFinishing) {
                    renderer.container.removeAllViews()
                    (owner as AdCallback).onAdClosed(data as LocalFeedAd)
                }
            }
        }
    }

    override fun invoke(): Any {
        runAction()
        return Unit
    }
}
