/*
 * Holds a deferred action, chosen by an integer kind, with three untyped arguments that run()
 * casts back to the types that kind expects. Kind 0 refreshes ad rows only if the adapter's
 * visible range still matches the captured one, then clears that range. Kind 5 shows a feed ad,
 * and kinds 6 and 7 report an ad as shown with its container's size. Any other kind does nothing,
 * and arguments of the wrong type throw ClassCastException.
 */
package adlist

import android.app.Activity
import android.view.ViewGroup
import ad.bootstrap.AdCallback
import ad.bootstrap.AdLoader
import ad.feed.FeedAdWrapper
import ad.feed.FeedAdRenderer
import ad.feed.LocalFeedAd
import ad.feed.NativeFeedRenderer
import com.oblaria.animal.ui.main.adapter.BaseListAdAdapter
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions, selected by [kind], on the three given values.
 */
class DispatchTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Runnable {
    /**
     * The arguments are reordered here: the adapter becomes third and the second range ref becomes
     * second, which is the layout kind 0 reads.
     */
    constructor(
        first: Ref.IntRef,
        adapter: BaseListAdAdapter<*>,
        second: Ref.IntRef,
    ) : this(0, first, second, adapter)

    override fun run() {
        when (kind) {
            0 -> {
                val start = first as Ref.IntRef
                val adapter = third as BaseListAdAdapter<*>
                val end = second as Ref.IntRef
                // Example: a captured range 3..8 with visible positions 3..8 refreshes, while
                // visible 4..8 skips the refresh.
                if (start.element == adapter.firstVisiblePosition && end.element == adapter.lastVisiblePosition) {
                    adapter.refreshAdsInRange(start.element, end.element, removeAd = true)
                }
                // Both positions are reset to -1 whether or not the refresh ran.
                adapter.firstVisiblePosition = -1
                adapter.lastVisiblePosition = -1
            }

            5 -> {
                val showFeedAd = first as Function2<Activity, ViewGroup, Unit>
                val activity = second as Activity
                val container = third as ViewGroup
                val scope = AdLoader.getScope()
                showFeedAd.invoke(activity, container)
            }

            6 -> {
                val callback = first as AdCallback
                val wrapper = second as FeedAdWrapper
                val renderer = third as FeedAdRenderer
                val container = renderer.adContainer
                // The width and height are read when the task runs, not when it was created.
                callback.onAdShown(wrapper, container.getWidth(), container.getHeight())
            }

            7 -> {
                val callback = first as AdCallback
                val wrapper = second as LocalFeedAd
                val renderer = third as NativeFeedRenderer
                val container = renderer.container
                callback.onAdShown(wrapper, container.getWidth(), container.getHeight())
            }
        }
    }
}
