package ad.feed

import ad.bootstrap.AdCallback
import android.app.Activity
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import queue.Task
import queue.TaskDispatcher

class DeferredAction(private val kind: Int, private val target: Any, private val owner: Any, private val data: Any) : () -> Any {
    private fun runAction() {
        when (kind) {
            0 -> {
                val v = target as FeedAdHolder
                // The views are cleared and the close callback runs unless the container sits in
                // an activity that is finishing.
                if (v.container.context !is Activity || !v.activity.isFinishing) {
                    v.container.removeAllViews()
                    (owner as AdCallback).onAdClosed(data as RuleType)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Int) -> Any?).invoke(200)
                (owner as TaskDispatcher).finish(data as Task)
            }
        }
    }

    override fun invoke(): Any {
        // Kinds 0 and 1 return Unit; any other kind returns the cleaned certificate chain for the
        // address host.
        if (kind == 0 || kind == 1) {
            runAction()
            return Unit
        }
        return (target as CertificatePinner).certificateChainCleaner!!.clean((owner as Handshake).peerCertificates, (data as Address).url.host)
    }
}
