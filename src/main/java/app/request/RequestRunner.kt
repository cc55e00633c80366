package app.request

import app.repository.RetryPolicy
import com.ralterix.android.repository.network.api.ApiResponse
import kotlinx.coroutines.withContext
import net.jalvovia.ApiResult
import net.jalvovia.safeApiCall
import kotlin.coroutines.CoroutineContext

/** Runs one app API request: the result is the answer's data, passed through [execute]'s cast, or the error. */
object RequestRunner {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(
        context: CoroutineContext,
        request: suspend () -> Any?,
        retry: RetryPolicy,
        cast: (Any?) -> Any?,
    ): ApiResult<Any?> = withContext(context) {
        // Only the request is retried, inside the given context; the empty action stores nothing,
        // and cast shapes the data.
        safeApiCall({ retry.run(request) as ApiResponse<Any?> }, {}, cast)
    }
}
