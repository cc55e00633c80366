package app.animal.api

class NameLookupLoader(
    private val name: String,
    private val service: AnimalApiService,
) {
    /**
     * Looks up by the raw name string, sent without conversion.
     */
    suspend fun load(): List<AnimalNameItem> {
        return service.api().nameLookup(hashMapOf("name" to name))
    }
}
