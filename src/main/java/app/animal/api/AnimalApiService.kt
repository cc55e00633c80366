package app.animal.api

import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit
import kotlin.coroutines.CoroutineContext

/** The app API as the loaders use it. */
class AnimalApiService : KoinComponent {
    /**
     * Created on first use from the container's Retrofit, so Koin must be started before then.
     */
    val apiService: AnimalApi by lazy { get<Retrofit>().create(AnimalApi::class.java) }

    fun api(): AnimalApi = apiService

    /** Where the requests run. */
    fun requestContext(): CoroutineContext = Dispatchers.IO
}
