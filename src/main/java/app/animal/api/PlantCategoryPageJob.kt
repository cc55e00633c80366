/*
 * Sends categoryId, page and pageSize as decimal strings to plantCategoryPage and returns its
 * untyped response. Each run call builds a new map.
 */
package app.animal.api

class PlantCategoryPageJob(private val categoryId: Int, private val page: Int,
                            private val pageSize: Int, private val api: AnimalApiService) {
    suspend fun run(): Any? {
        val params = HashMap<String, String>()
        params["categoryId"] = Integer.toString(categoryId)
        params["page"] = Integer.toString(page)
        params["pageSize"] = Integer.toString(pageSize)
        return api.apiService.plantCategoryPage(params)
    }
}
