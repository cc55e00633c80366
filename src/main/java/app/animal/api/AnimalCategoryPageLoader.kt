/*
 * Fetches one page of an animal category: the three Int constructor values become decimal strings
 * in a map passed to animalCategoryPage, so page 3 is sent as "3".
 */
package app.animal.api

import com.oblaria.animal.api.model.FloraAndFaunaListBean
import com.ralterix.android.repository.network.api.ApiResponse

class AnimalCategoryPageLoader(
    private val categoryId: Int,
    private val page: Int,
    private val pageSize: Int,
    private val service: AnimalApiService,
) {
    suspend fun load(): ApiResponse<FloraAndFaunaListBean> {
        return service.api().animalCategoryPage(
            hashMapOf(
                "categoryId" to categoryId.toString(),
                "page" to page.toString(),
                "pageSize" to pageSize.toString(),
            ),
        )
    }
}
