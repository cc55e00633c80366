/*
 * Sends page and pageSize as decimal strings to collectList and returns its untyped result, so
 * page 1 goes as "1".
 */
package app.animal.api

class CollectListJob(private val page: Int, private val pageSize: Int, private val api: AnimalApiService) {
    suspend fun run(): Any? {
        val params = HashMap<String, String>()
        params["page"] = Integer.toString(page)
        params["pageSize"] = Integer.toString(pageSize)
        return api.apiService.collectList(params)
    }
}
