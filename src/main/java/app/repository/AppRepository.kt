package app.repository

import app.datastore.DeviceIdRepository
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.service.LoginService
import net.jalvovia.ApiErrorMapper
import net.jalvovia.BusinessException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The account calls of the app API. */
class AppRepository : KoinComponent {
    /**
     * Looked up on every access, not kept.
     */
    val loginService: LoginService get() = get()
    val deviceIds: DeviceIdRepository get() = get()

    companion object {
        /** Runs the call; its data goes to [onSuccess], a failed answer or a thrown error to [onError]. */
        suspend fun <T> request(
            repository: AppRepository,
            call: suspend (AppRepository) -> ApiResponse<T>,
            onSuccess: suspend (T) -> Unit,
            onError: (BusinessException) -> Unit,
        ) {
            val response = try {
                call(repository)
            } catch (e: Throwable) {
                // A thrown error never reaches onSuccess; the mapper turns it into a
                // BusinessException.
                onError(ApiErrorMapper.handleError<Any?>(e).error)
                return
            }
            val data = response.data
            // A successful answer with null data counts as a failure, carrying the server's code
            // and msg.
            if (response.isSuccessful && data != null) onSuccess(data) else onError(BusinessException(response.code, response.msg))
        }
    }
}
