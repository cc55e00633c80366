/*
 * Turns request failures into error results and wraps request blocks for the coroutine and flow
 * helpers. handleError logs every throwable, then builds an ErrorResult around a
 * BusinessException. An HTTP 403 and any non-HTTP failure get code -100 with the throwable's
 * message. Other HTTP errors try to read the error body as an ApiResponse and take its code and
 * message. execute and asFlow only forward to safeApiCall and apiFlow.
 */
package net.jalvovia;

import com.ralterix.android.repository.network.api.ApiResponse;

import app.ui.Logger;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiErrorMapper {

        /**
         * Logs the throwable and maps it to an {@link ErrorResult}, using the code and message of an
         * {@link ApiResponse} error body when one can be parsed.
         */
        public static final <T> ErrorResult<T> handleError(Throwable e) {
                Logger.tag("CJAdSdk.AdHttp");
                Logger.error(e);
                ErrorResult<T> result;
                if (e instanceof HttpException) {
                        HttpException httpError = (HttpException) e;
                        // A 403 skips body parsing entirely and gives the same result as an HTTP
                        // error with no body.
                        if (httpError.code() == 403) {
                                result = new ErrorResult<>(new BusinessException(-100, e.getMessage()));
                        } else {
                                Response response = httpError.response();
                                ResponseBody errorBody;
                                // response() may be null, so a missing response falls through to
                                // the no-body case below.
                                if (response != null) {
                                        errorBody = response.errorBody();
                                } else {
                                        errorBody = null;
                                }
                                if (errorBody != null) {
                                        try {
                                                // Gson reads the body stream directly; a body that
                                                // is not valid JSON, such as plain text, lands in
                                                // the catch, and the parse error's message replaces
                                                // the HTTP one.
                                                ApiResponse apiResponse = JsonUtil.GSON.fromJson(errorBody.charStream(), ApiResponse.class);
                                                // fromJson returns null when the body is empty, so
                                                // that case falls back to -100 with the
                                                // HttpException's message; a parsed body with code
                                                // 1001 gives errorCode 1001.
                                                result = apiResponse != null
                                                        ? new ErrorResult<>(new BusinessException(apiResponse.getCode(), apiResponse.getMsg()))
                                                        : new ErrorResult<>(new BusinessException(-100, e.getMessage()));
                                        } catch (Exception parseError) {
                                                result = new ErrorResult<>(new BusinessException(-100, parseError.getMessage()));
                                        }
                                } else {
                                        result = new ErrorResult<>(new BusinessException(-100, e.getMessage()));
                                }
                        }
                } else {
                        result = new ErrorResult<>(new BusinessException(-100, e.getMessage()));
                }
                return result;
        }

        /**
         * Runs the request block as {@code safeApiCall} does; bit 2 of {@code defaultsMask} selects
         * the default success action.
         */
        public static Object execute(Function1 block, Function2 onSuccess, Continuation continuation, int defaultsMask) {
                // Only bit 2 is tested: a mask of 2 or 3 replaces onSuccess with a no-op action,
                // while 0 or 1 keeps the caller's onSuccess.
                Function2 successAction = (defaultsMask & 2) != 0 ? new NoOpSuccessAction(2, null) : onSuccess;
                return SafeApiCallKt.safeApiCall(block, successAction, IdentityFunction.INSTANCE.getInstance(), continuation);
        }

        /**
         * The request block as a flow of results, as {@code apiFlow} gives it.
         */
        public static Flow asFlow(Function1 block, Function2 transform) {
                return ApiFlowKt.apiFlow(block, transform);
        }
}
