/*
 * Requests one page of identify history: page and pageSize are turned into strings, so 1 and 20
 * become "1" and "20", and sent as one map to identifyHistory.
 */
package app.animal.api

import com.oblaria.animal.api.model.IdentifyHistoryBean
import com.ralterix.android.repository.network.api.ApiResponse

class IdentifyHistoryLoader(
    private val page: Int,
    private val pageSize: Int,
    private val service: AnimalApiService,
) {
    suspend fun load(): ApiResponse<IdentifyHistoryBean> {
        return service.api().identifyHistory(
            hashMapOf(
                "page" to page.toString(),
                "pageSize" to pageSize.toString(),
            ),
        )
    }
}
