package listeners

import ad.bootstrap.AdCallback
import ad.feed.DeferredAction
import ad.feed.LocalFeedAd
import ad.feed.NativeFeedRenderer
import android.view.View

/** The close control of one of the maker's feed ads. */
class FeedAdCloseListener(
    private val kind: Int,
    private val renderer: NativeFeedRenderer,
    private val callback: AdCallback,
    private val ad: LocalFeedAd,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Runs the kind-0 deferred action at once with this ad's renderer and callback.
        DeferredAction(0, renderer, callback, ad).invoke()
    }
}
