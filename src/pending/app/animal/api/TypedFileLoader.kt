package app.animal.api

class TypedFileLoader(
    private val type: Int,
    private val file: String,
    private val service: AnimalApiService,
) {
    /**
     * The type goes as a decimal string, the file name unchanged.
     */
    suspend fun load(): List<AnimalPageItem> {
        return service.api().typedFile(
            hashMapOf(
                "type" to type.toString(),
                "file" to file,
            ),
        )
    }
}
