package adlist

import android.app.Activity
import android.view.ViewGroup
import ad.bootstrap.AdCallback
import ad.bootstrap.AdLoader
import ad.feed.FeedAdWrapper
import ad.feed.FeedAdRenderer
import ad.feed.LocalFeedAd
import ad.feed.NativeFeedRenderer
import calls.Callback
import calls.Call
import calls.CallHolder
import calls.Response
import com.oblaria.animal.ui.main.adapter.BaseListAdAdapter
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import java.io.IOException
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
     * This builds kind 0. The adapter goes to third and the second IntRef goes to second, so the
     * order differs from the parameter list.
     */
    constructor(
        first: Ref.IntRef,
        adapter: BaseListAdAdapter,
        second: Ref.IntRef,
    ) : this(0, first, second, adapter)

    override fun run() {
        when (kind) {
            0 -> {
                val start = first as Ref.IntRef
                val adapter = third as BaseListAdAdapter
                val end = second as Ref.IntRef
                // The refresh runs only if the visible range still matches the one captured when
                // scheduled. Both bounds are reset to -1 either way.
                if (start.element == adapter.firstVisiblePosition && end.element == adapter.lastVisiblePosition) {
                    adapter.refreshAdsInRange(start.element, end.element, animate = true)
                }
                adapter.firstVisiblePosition = -1
                adapter.lastVisiblePosition = -1
            }

            1 -> {
                // Kinds 1 to 4 forward to the player's event dispatchers. second and third may be
                // null.
                AudioRendererEventListener.EventDispatcher.e(
                    first as AudioRendererEventListener.EventDispatcher,
                    second as Format?,
                    third as DecoderReuseEvaluation?,
                )
            }

            2 -> {
                DrmSessionEventListener.EventDispatcher.e(
                    first as DrmSessionEventListener.EventDispatcher,
                    second as DrmSessionEventListener?,
                    third as Exception?,
                )
            }

            3 -> {
                MediaSourceEventListener.EventDispatcher.d(
                    first as MediaSourceEventListener.EventDispatcher,
                    second as MediaSourceEventListener?,
                    third as MediaLoadData?,
                )
            }

            4 -> {
                VideoRendererEventListener.EventDispatcher.i(
                    first as VideoRendererEventListener.EventDispatcher,
                    second as Format?,
                    third as DecoderReuseEvaluation?,
                )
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
                val state = third as FeedAdRenderer
                // Views report width and height as 0 before layout, so an early call reports a
                // zero size.
                val container = state.getAdContainer()
                callback.onAdShown(wrapper, container.getWidth(), container.getHeight())
            }

            7 -> {
                val callback = first as AdCallback
                val wrapper = second as LocalFeedAd
                val state = third as NativeFeedRenderer
                val container = state.getContainer()
                callback.onAdShown(wrapper, container.getWidth(), container.getHeight())
            }

            8 -> {
                val callHolder = first as CallHolder
                val callback = second as Callback
                val response = third as Response
                val call = callHolder.getCall() as Call
                // A cancelled call reports failure with an IOException even when a response
                // arrived.
                if (call.getRawCall().isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }

            else -> {
                // Every kind other than 0 to 8 is a failure report, and third must be a Throwable.
                val callHolder = first as CallHolder
                val callback = second as Callback
                callback.onFailure(callHolder.getCall() as Call, third as Throwable)
            }
        }
    }
}
