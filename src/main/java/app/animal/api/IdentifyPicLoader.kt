/*
 * Sends an identifyPic request carrying type, converted to a string, and the file string
 * unchanged, both in one parameter map.
 */
package app.animal.api

import com.oblaria.animal.api.model.IdentifyBean
import com.ralterix.android.repository.network.api.ApiResponse

class IdentifyPicLoader(
    private val type: Int,
    private val file: String,
    private val service: AnimalApiService,
) {
    suspend fun load(): ApiResponse<IdentifyBean> {
        return service.api().identifyPic(
            hashMapOf(
                "type" to type.toString(),
                "file" to file,
            ),
        )
    }
}
