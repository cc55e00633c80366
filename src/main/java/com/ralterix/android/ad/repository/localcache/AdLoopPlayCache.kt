/*
 * Keeps a configured period and a persisted call counter for each ad kind. Each canLoadLocal call
 * checks its counter against the period and then increments the counter. So every call counts as
 * one load, whatever the answer.
 */
package com.ralterix.android.ad.repository.localcache

import app.cache.IntSettingDelegate
import app.cache.StorageProvider

/** How the maker's own ads take turns with the ad network's: every Nth load of a kind is the maker's. */
object AdLoopPlayCache {
    private val store = StorageProvider.MMKV_PROVIDER

    var feedEvery: Int by IntSettingDelegate(store, 0)
    var insertEvery: Int by IntSettingDelegate(store, 0)
    var splashEvery: Int by IntSettingDelegate(store, 0)
    var rewardEvery: Int by IntSettingDelegate(store, 0)
    private var feedCount: Int by IntSettingDelegate(store, 0)
    private var insertCount: Int by IntSettingDelegate(store, 0)
    private var splashCount: Int by IntSettingDelegate(store, 0)
    private var rewardCount: Int by IntSettingDelegate(store, 0)

    /**
     * The check reads the counter before it is incremented, so the first call sees 0.
     */
    fun canLoadLocalFeed() = turn(feedEvery, feedCount).also { feedCount++ }
    fun canLoadLocalInsert() = turn(insertEvery, insertCount).also { insertCount++ }
    fun canLoadLocalSplash() = turn(splashEvery, splashCount).also { splashCount++ }
    fun canLoadLocalReward() = turn(rewardEvery, rewardCount).also { rewardCount++ }

    /**
     * A period of 0 or less turns local ads off for that kind. With a period of 3, counts 0, 1 and
     * 2 give false, false, true; then 3, 4 and 5 give the same again.
     */
    private fun turn(every: Int, count: Int) = every > 0 && (count + 1) % every == 0
}
