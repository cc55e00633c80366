package com.oblaria.animal.ui.main.viewmodel

import androidx.lifecycle.ViewModel

import com.bumptech.glide.KoinViewUtils
import com.bumptech.glide.RuntimeUtils

import app.animal.api.AnimalApiService
import app.animal.api.BeanCastLambda
import app.animal.api.AnimalCategoryPageLoader
import app.animal.api.AnimalInfoJob
import app.animal.api.CategoryListJob
import app.animal.api.PlantCategoryPageJob
import app.animal.api.EncycloCollectJob
import app.animal.api.EncycloListJob
import app.animal.api.CollectListJob
import app.animal.api.PlantInfoJob
import app.animal.api.IdentifyHistoryLoader
import app.animal.api.IdentifyPicLoader
import app.core.LazyInitializer
import app.repository.RetryPolicy
import app.request.RequestRunner
import app.viewmodel2.KnowledgeLoadCoroutine
import com.oblaria.animal.api.model.AnimalInfoBean
import com.oblaria.animal.api.model.CateBean
import com.oblaria.animal.api.model.CollectBean
import com.oblaria.animal.api.model.EncycloListBean
import com.oblaria.animal.api.model.FloraAndFaunaListBean
import com.oblaria.animal.api.model.IdentifyBean
import com.oblaria.animal.api.model.IdentifyHistoryBean
import com.oblaria.animal.api.model.PlantInfoBean
import com.oblaria.animal.api.model.SearchBean
import net.jalvovia.ApiResult
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * ViewModel that resolves the API service lazily through Koin.
 */
@Suppress("UNCHECKED_CAST")
class KnowledgeViewModel : ViewModel(), KoinComponent {
    /**
     * Synchronized lazy, so the service is created once even with concurrent first access.
     */
    @JvmField
    val lazyApiService: Lazy<Any?> = RuntimeUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 13))

    /**
     * Koin components resolve through this instance instead of the global context.
     */
    override fun getKoin(): Koin = KoinViewUtils.getKoin()

    // The loads of the screens. Each answers the data of the app API as a SuccessResult, or an
    // ErrorResult with the server's code and message (or -100 when the request failed on the way).

    /** Animals and plants whose name or alias holds the keyword. */
    suspend fun search(keyword: String): ApiResult<SearchBean> =
        KnowledgeLoadCoroutine(this, keyword).run() as ApiResult<SearchBean>

    /** Categories below cateId (0: the top level) of one level; type 1 animals, 2 plants. */
    suspend fun loadTitles(cateId: Int, level: Int, type: Int, page: Int, pageSize: Int): ApiResult<CateBean> =
        load(BeanCastLambda.CATE) { CategoryListJob(cateId, level, type, page, pageSize, getApiService(this)).run() }

    /** Animals (isAnimal 1) or plants (any other value) of a category. */
    suspend fun getClassify(categoryId: Int, page: Int, isAnimal: Int): ApiResult<FloraAndFaunaListBean> =
        if (isAnimal == 1) {
            // Animals go through a loader's load() and plants through a job's run(). Both always
            // ask for PAGE_SIZE items, whatever size the screen uses elsewhere.
            load(BeanCastLambda.FLORA_FAUNA_LIST) { AnimalCategoryPageLoader(categoryId, page, PAGE_SIZE, getApiService(this)).load() }
        } else {
            load(BeanCastLambda.FLORA_FAUNA_PAGE) { PlantCategoryPageJob(categoryId, page, PAGE_SIZE, getApiService(this)).run() }
        }

    suspend fun fetchAnimalInfo(id: Int): ApiResult<AnimalInfoBean> =
        load(BeanCastLambda.ANIMAL_INFO) { AnimalInfoJob(id, getApiService(this)).run() }

    suspend fun fetchPlantInfo(id: Int): ApiResult<PlantInfoBean> =
        load(BeanCastLambda.PLANT_INFO) { PlantInfoJob(id, getApiService(this)).run() }

    suspend fun fetchEncycloList(page: Int, pageSize: Int): ApiResult<EncycloListBean> =
        load(BeanCastLambda.ENCYCLO_LIST) { EncycloListJob(page, pageSize, getApiService(this)).run() }

    /** Puts the article in the favourites, or takes it out when it is there. */
    suspend fun fetchEncycloInfo(encycloId: Int): ApiResult<Any?> =
        load(BeanCastLambda.IDENTITY) { EncycloCollectJob(encycloId, getApiService(this)).run() }

    suspend fun getCollectList(page: Int, pageSize: Int): ApiResult<CollectBean> =
        load(BeanCastLambda.COLLECT) { CollectListJob(page, pageSize, getApiService(this)).run() }

    suspend fun getIdentifyHistory(page: Int, pageSize: Int): ApiResult<IdentifyHistoryBean> =
        load(BeanCastLambda.IDENTIFY_HISTORY) { IdentifyHistoryLoader(page, pageSize, getApiService(this)).load() }

    /** Identifies the photo (Base64, URL-encoded) as an animal (type 1) or a plant (2); the server keeps it in the history. */
    suspend fun fetchIdentifyResult(type: Int, file: String): ApiResult<IdentifyBean> =
        load(BeanCastLambda.IDENTIFY) { IdentifyPicLoader(type, file, getApiService(this)).load() }

    /**
     * Every load except search runs through RequestRunner on the service's request context, with
     * RetryPolicy(2, null) and the given cast. The final cast is unchecked: a BeanCastLambda that
     * does not match T surfaces as ClassCastException only where the caller reads the data.
     */
    private suspend fun <T> load(cast: BeanCastLambda, request: suspend () -> Any?): ApiResult<T> =
        RequestRunner.execute(getApiService(this).requestContext(), request, RetryPolicy(2, null), cast) as ApiResult<T>

    companion object {
        /** Page size of a category's animals or plants. */
        private const val PAGE_SIZE = 10

        // Static, so Java code reaches it as KnowledgeViewModel.getApiService(vm). Every call
        // reads the same lazy instance, and the first one builds it.
        @JvmStatic
        fun getApiService(viewModel: KnowledgeViewModel): AnimalApiService {
            // Throws ClassCastException if the initializer yields anything but an
            // AnimalApiService.
            return viewModel.lazyApiService.value as AnimalApiService
        }
    }
}
