/*
 * Looks up a plant by id, sent as a decimal string under "id", through plantInfo.
 */
package app.animal.api

class PlantInfoJob(private val id: Int, private val api: AnimalApiService) {
    suspend fun run(): Any? {
        val params = HashMap<String, String>()
        params["id"] = Integer.toString(id)
        return api.apiService.plantInfo(params)
    }
}
