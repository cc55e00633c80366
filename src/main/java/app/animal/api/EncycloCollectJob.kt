/*
 * Sends encycloId as a decimal string under key "encycloId" to encycloCollect and returns its
 * result.
 */
package app.animal.api

class EncycloCollectJob(private val encycloId: Int, private val api: AnimalApiService) {
    suspend fun run(): Any? {
        val params = HashMap<String, String>()
        params["encycloId"] = Integer.toString(encycloId)
        return api.apiService.encycloCollect(params)
    }
}
