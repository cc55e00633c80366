/*
 * Looks up by name: load sends the given name unchanged as the only "name" entry to search.
 */
package app.animal.api

import com.oblaria.animal.api.model.SearchBean
import com.ralterix.android.repository.network.api.ApiResponse

class NameLookupLoader(
    private val name: String,
    private val service: AnimalApiService,
) {
    suspend fun load(): ApiResponse<SearchBean> {
        return service.api().search(hashMapOf("name" to name))
    }
}
