package com.oblaria.animal.ui.main.viewmodel

import androidx.lifecycle.ViewModel

import com.bumptech.glide.KoinViewUtils
import com.bumptech.glide.RuntimeUtils

import app.animal.api.AnimalApiService
import app.animal.api.BeanCastLambda
import app.animal.api.CategoryPageLoader
import app.animal.api.FetchByIdJob
import app.animal.api.FetchCateFilterJob
import app.animal.api.FetchCategoryPageJob
import app.animal.api.FetchEncycloJob
import app.animal.api.FetchPageJob
import app.animal.api.FetchPagedListJob
import app.animal.api.FetchRecordJob
import app.animal.api.PageListLoader
import app.animal.api.TypedFileLoader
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
    val lazyState: Lazy<Any?> = RuntimeUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 13))

    override fun getKoin(): Koin = KoinViewUtils.getKoin()

    // The loads of the screens. Each answers the data of the app API as a SuccessResult, or an
    // ErrorResult with the server's code and message (or -100 when the request failed on the way).

    /** Animals and plants whose name or alias holds the keyword. */
    suspend fun search(keyword: String): ApiResult<SearchBean> =
        KnowledgeLoadCoroutine(this, keyword).run() as ApiResult<SearchBean>

    /** Categories below cateId (0: the top level) of one level; type 1 animals, 2 plants. */
    suspend fun loadTitles(cateId: Int, level: Int, type: Int, page: Int, pageSize: Int): ApiResult<CateBean> =
        load(BeanCastLambda.CATE) { FetchCateFilterJob(cateId, level, type, page, pageSize, getState(this)).run() }

    /** Animals (isAnimal 1) or plants (any other value) of a category. */
    suspend fun getClassify(categoryId: Int, page: Int, isAnimal: Int): ApiResult<FloraAndFaunaListBean> =
        if (isAnimal == 1) {
            load(BeanCastLambda.FLORA_FAUNA_LIST) { CategoryPageLoader(categoryId, page, PAGE_SIZE, getState(this)).load() }
        } else {
            load(BeanCastLambda.FLORA_FAUNA_PAGE) { FetchCategoryPageJob(categoryId, page, PAGE_SIZE, getState(this)).run() }
        }

    suspend fun fetchAnimalInfo(id: Int): ApiResult<AnimalInfoBean> =
        load(BeanCastLambda.ANIMAL_INFO) { FetchByIdJob(id, getState(this)).run() }

    suspend fun fetchPlantInfo(id: Int): ApiResult<PlantInfoBean> =
        load(BeanCastLambda.PLANT_INFO) { FetchRecordJob(id, getState(this)).run() }

    suspend fun fetchEncycloList(page: Int, pageSize: Int): ApiResult<EncycloListBean> =
        load(BeanCastLambda.ENCYCLO_LIST) { FetchPageJob(page, pageSize, getState(this)).run() }

    /** Puts the article in the favourites, or takes it out when it is there. */
    suspend fun fetchEncycloInfo(encycloId: Int): ApiResult<Any?> =
        load(BeanCastLambda.IDENTITY) { FetchEncycloJob(encycloId, getState(this)).run() }

    suspend fun getCollectList(page: Int, pageSize: Int): ApiResult<CollectBean> =
        load(BeanCastLambda.COLLECT) { FetchPagedListJob(page, pageSize, getState(this)).run() }

    suspend fun getIdentifyHistory(page: Int, pageSize: Int): ApiResult<IdentifyHistoryBean> =
        load(BeanCastLambda.IDENTIFY_HISTORY) { PageListLoader(page, pageSize, getState(this)).load() }

    /** Identifies the photo (Base64, URL-encoded) as an animal (type 1) or a plant (2); the server keeps it in the history. */
    suspend fun fetchIdentifyResult(type: Int, file: String): ApiResult<IdentifyBean> =
        load(BeanCastLambda.IDENTIFY) { TypedFileLoader(type, file, getState(this)).load() }

    private suspend fun <T> load(cast: BeanCastLambda, request: suspend () -> Any?): ApiResult<T> =
        RequestRunner.execute(getState(this).requestContext(), request, RetryPolicy(2, null), cast) as ApiResult<T>

    companion object {
        /** Page size of a category's animals or plants. */
        private const val PAGE_SIZE = 10

        @JvmStatic
        fun getState(knowledgeViewModel: KnowledgeViewModel): AnimalApiService {
            return knowledgeViewModel.lazyState.value as AnimalApiService
        }
    }
}
