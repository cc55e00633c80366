package net.jalvovia

import com.ralterix.android.repository.network.api.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Emits [LoadingResult] first, then awaits [run]:
 * - if [ApiResponse.isSuccessful] -> [success] then [SuccessResult] with the data
 * - else -> [ErrorResult] with [BusinessException]
 * Any thrown error is emitted as the result of [ApiErrorMapper.handleError].
 */
fun <TData> apiFlow(
    run: suspend () -> ApiResponse<TData>,
    success: suspend (response: ApiResponse<TData>) -> Unit,
): Flow<ApiResult<TData>> = flow<ApiResult<TData>> {
    // Collectors always see loading first, even when run fails.
    emit(LoadingResult())
    val response = run()
    if (response.isSuccessful) {
        success(response)
        // The data is emitted as it arrives, with no transform step.
        emit(SuccessResult(response.data))
    } else {
        // The response code and message go into the exception unchanged.
        emit(ErrorResult(BusinessException(response.code, response.msg)))
    }
}.catch { e ->
    emit(ApiErrorMapper.handleError(e))
}
