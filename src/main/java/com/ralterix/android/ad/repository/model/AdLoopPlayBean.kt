package com.ralterix.android.ad.repository.model

import androidx.annotation.Keep
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache

/** Every how many loads of each kind the maker's own ad takes the place (0: never). */
@Keep
data class AdLoopPlayBean(val feed: Int, val insert: Int, val splash: Int, val reward: Int) {
    /**
     * Sets only the periods. The counters in the cache keep running.
     */
    fun save() {
        AdLoopPlayCache.feedEvery = feed
        AdLoopPlayCache.insertEvery = insert
        AdLoopPlayCache.splashEvery = splash
        AdLoopPlayCache.rewardEvery = reward
    }
}
