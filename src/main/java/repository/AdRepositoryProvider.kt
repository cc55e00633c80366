/*
 * Fetches one random local ad of each kind through the report service. Each call posts an empty
 * form, and safeApiCall wraps the answer in an ApiResult. AdRepositoryProvider hands out one
 * lazily made repository.
 */
package repository

import ad.report.ReportRepositoryProvider
import app.ad.report.asAction
import app.ad.report.asCall
import app.ad.report.NoOpAction
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.ad.repository.model.SplashBean
import com.ralterix.android.ad.repository.model.VideoBean
import net.jalvovia.ApiResult
import net.jalvovia.safeApiCall

/** The maker's own ads, fetched one at random from its server. */
class AdRepository {
    /**
     * This is a getter, so the provider is asked again on each access rather than the service
     * being held.
     */
    private val service get() = ReportRepositoryProvider.provide().service

    suspend fun randomLocalFeed(): ApiResult<FeedBean> = fetch { service.localFeed(hashMapOf()) }

    suspend fun getLocalRandomSplashAd(): ApiResult<SplashBean> = fetch { service.localSplash(hashMapOf()) }

    suspend fun getLocalRandomRewardVideoAd(): ApiResult<VideoBean> = fetch { service.localVideo(hashMapOf()) }

    suspend fun getInsert(): ApiResult<InsertBean> = fetch { service.localInsert(hashMapOf()) }

    private suspend fun <T> fetch(call: suspend () -> Any?): ApiResult<T> = safeApiCall<T, T>(call.asCall(), NoOpAction(2, null).asAction())
}

/** The one ad repository of the process. */
object AdRepositoryProvider {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still get one instance.
     */
    private val repository by lazy { AdRepository() }

    fun get() = repository
}
