/*
 * Turns the five constructor values into decimal-string query parameters and calls categoryList,
 * returning its result untyped; for example, level 3 is sent as "level" -> "3".
 */
package app.animal.api

class CategoryListJob(private val cateId: Int, private val level: Int, private val type: Int,
                          private val page: Int, private val pageSize: Int, private val api: AnimalApiService) {
    suspend fun run(): Any? {
        val params = HashMap<String, String>()
        params["cateId"] = Integer.toString(cateId)
        params["level"] = Integer.toString(level)
        params["type"] = Integer.toString(type)
        params["page"] = Integer.toString(page)
        params["pageSize"] = Integer.toString(pageSize)
        return api.apiService.categoryList(params)
    }
}
