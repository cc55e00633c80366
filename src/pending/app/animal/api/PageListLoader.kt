package app.animal.api

class PageListLoader(
    private val page: Int,
    private val pageSize: Int,
    private val service: AnimalApiService,
) {
    /**
     * Page and page size are sent as decimal strings in one query map.
     */
    suspend fun load(): List<AnimalPageItem> {
        return service.api().pageList(
            hashMapOf(
                "page" to page.toString(),
                "pageSize" to pageSize.toString(),
            ),
        )
    }
}
