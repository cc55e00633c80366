/*
 * Loads a feed ad from the local cache for the ad bootstrap flow. It first asks the loop-play
 * cache whether a local feed may load now. It then takes a random local feed from the repository
 * and turns the repository result into a bootstrap success or failure.
 */
package ad.feed

import ad.bootstrap.ActivityAdLoader
import ad.bootstrap.ErrorResult as LoadFailure
import ad.bootstrap.SuccessResult as LoadSuccess
import android.app.Activity
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.repository.model.FeedBean
import net.jalvovia.BusinessException as ApiError
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import repository.AdRepositoryProvider
import app.ui.AdLog

/**
 * 本地缓存的special 广告。
 */
class LocalFeedAdLoader : ActivityAdLoader {

    override suspend fun loadAd(activity: Activity): Any {
        if (!AdLoopPlayCache.canLoadLocalFeed()) {
            AdLog.log("CJAdSdk.AdLoad.Feed", "local feed ad can not load this time. skip.")
            // Code 200 marks this skip and keeps it apart from the -5 used below for a repository
            // error.
            return LoadFailure(200, "local feed ad can not load this time. skip.")
        } else {
            AdLog.log("CJAdSdk.AdLoad.Feed", "start to local random feed.")
            val response = AdRepositoryProvider.get().randomLocalFeed()
            val result = if (response is SuccessResult) {
                AdLog.log("CJAdSdk.AdLoad.Feed", "local random feed load success.")
                LoadSuccess(LocalFeedAd(response.data as FeedBean))
            } else {
                // A response that is neither the success nor the error type ends here with an
                // exception instead of a result.
                if (response !is ErrorResult) throw IllegalStateException("should not reached.")
                val error: ApiError = response.error
                AdLog.log("CJAdSdk.AdLoad.Feed", "local random feed load failed, code ${error.errorCode}, message ${error.errorMessage}")
                LoadFailure(-5, error.errorMessage)
            }
            return result
        }
    }
}
