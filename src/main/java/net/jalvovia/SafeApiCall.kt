package net.jalvovia

import com.ralterix.android.repository.network.api.ApiResponse

/**
 * Runs [run]; on a successful response passes it to [success] and returns the
 * transformed data, otherwise returns an error result. Any thrown error is mapped
 * via [ApiErrorMapper.handleError].
 */
@Suppress("UNCHECKED_CAST")
suspend fun <TResult, TData> safeApiCall(
    run: suspend () -> ApiResponse<TData>,
    success: suspend (response: ApiResponse<TData>) -> Unit,
    transform: (TData) -> TResult = IdentityFunction.instance as (TData) -> TResult,
): ApiResult<TResult> = try {
    // Any throw from run, success or transform ends up in the catch below.
    val response = run()
    if (response.isSuccessful) {
        // Side effects in success happen before transform, even if transform later throws.
        success(response)
        SuccessResult(transform(response.data as TData))
    } else {
        // A non-successful response is returned as a result and never thrown.
        ErrorResult(BusinessException(response.code, response.msg))
    }
} catch (e: Throwable) {
    ApiErrorMapper.handleError(e)
}
