package app.animal.api

import com.oblaria.animal.api.model.AnimalInfoBean
import com.oblaria.animal.api.model.CateBean
import com.oblaria.animal.api.model.CollectBean
import com.oblaria.animal.api.model.EncycloListBean
import com.oblaria.animal.api.model.FloraAndFaunaListBean
import com.oblaria.animal.api.model.IdentifyBean
import com.oblaria.animal.api.model.IdentifyHistoryBean
import com.oblaria.animal.api.model.PlantInfoBean
import com.oblaria.animal.api.model.SearchBean
import com.ralterix.android.repository.network.api.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app API. Every call posts the map its caller builds (values as strings) and gets the data
 * back in the {code, msg, data} envelope.
 */
interface AnimalApi {
    /** Animals of a category: categoryId, page, pageSize. */
    @POST("animal/categoryPage")
    suspend fun animalCategoryPage(@Body params: Map<String, String>): ApiResponse<FloraAndFaunaListBean>

    /** Plants of a category: categoryId, page, pageSize. */
    @POST("plant/categoryPage")
    suspend fun plantCategoryPage(@Body params: Map<String, String>): ApiResponse<FloraAndFaunaListBean>

    /** Categories: cateId (0 for the top level), level, type (1 animals, 2 plants), page, pageSize. */
    @POST("category/list")
    suspend fun categoryList(@Body params: Map<String, String>): ApiResponse<CateBean>

    /** One animal: id. */
    @POST("animal/info")
    suspend fun animalInfo(@Body params: Map<String, String>): ApiResponse<AnimalInfoBean>

    /** One plant: id. */
    @POST("plant/info")
    suspend fun plantInfo(@Body params: Map<String, String>): ApiResponse<PlantInfoBean>

    /** Encyclopedia articles: page, pageSize. */
    @POST("encyclo/list")
    suspend fun encycloList(@Body params: Map<String, String>): ApiResponse<EncycloListBean>

    /** Adds the article to the favourites, or takes it out: encycloId. */
    @POST("encyclo/collect")
    suspend fun encycloCollect(@Body params: Map<String, String>): ApiResponse<Any?>

    /** Favourite articles: page, pageSize. */
    @POST("collect/list")
    suspend fun collectList(@Body params: Map<String, String>): ApiResponse<CollectBean>

    /** Identification history: page, pageSize. */
    @POST("identify/history")
    suspend fun identifyHistory(@Body params: Map<String, String>): ApiResponse<IdentifyHistoryBean>

    /** Identifies a photo: type (1 animal, 2 plant), file (the JPEG, Base64 then URL-encoded). */
    @POST("identify/pic")
    suspend fun identifyPic(@Body params: Map<String, String>): ApiResponse<IdentifyBean>

    /** Search by name: name. */
    @POST("search")
    suspend fun search(@Body params: Map<String, String>): ApiResponse<SearchBean>
}
