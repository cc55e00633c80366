package ad.bootstrap

import android.app.Activity

/**
 * A load tied to an activity, in suspending style; it answers a [LoadResult].
 */
interface ActivityAdLoader {
    /**
     * Typed Any?, so callers cast the answer to LoadResult themselves.
     */
    suspend fun loadAd(activity: Activity): Any?
}
