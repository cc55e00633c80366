package net.jalvovia;

import com.ralterix.android.ad.network.ApiResponse;

import app.ui.AdLog;
import app.ui.AdLogger;
import app.ui.LogTree;
import app.ui.Logger;

import kotlinx.coroutines.Dispatchers;
import coroutine.CoroutineUtils;

import kotlin.coroutines.Continuation;

import flow.CatchingFlow;
import kotlinx.coroutines.flow.Flow;
import flow.FlowBlock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import rest.HttpErrorException;
import rest.HttpResponse;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiErrorMapper {

        /**
         * Logs the throwable and maps it to an {@link ErrorResult}, using the code and message of an
         * {@link ApiResponse} error body when one can be parsed.
         */
        public static final ErrorResult handleError(Throwable e) {
                // Every error is logged under the HTTP tag before mapping.
                AdLogger adLogger = AdLog.logger;
                Logger logger = LogTree.ROOT;
                logger.tag("CJAdSdk.AdHttp");
                logger.error(e);
                ErrorResult result;
                if (e instanceof HttpErrorException) {
                        HttpErrorException httpError = (HttpErrorException) e;
                        // A 403 skips body parsing and always maps to code -100 with the exception
                        // message.
                        if (httpError.code == 403) {
                                result = new ErrorResult(new BusinessException(-100, e.getMessage()));
                        } else {
                                HttpResponse response = httpError.response;
                                ResponseBody errorBody;
                                if (response != null) {
                                        errorBody = response.errorBody;
                                } else {
                                        errorBody = null;
                                }
                                if (errorBody != null) {
                                        try {
                                                // A body that parses fills in code and msg; if
                                                // parsing yields null the code falls back to -100.
                                                ApiResponse apiResponse = JsonUtil.GSON.fromJson(errorBody.charStream(), ApiResponse.class);
                                                result = apiResponse != null
                                                        ? new ErrorResult(new BusinessException(apiResponse.getCode(), apiResponse.getMsg()))
                                                        : new ErrorResult(new BusinessException(-100, e.getMessage()));
                                        } catch (Exception parseError) {
                                                // If the body cannot be parsed, the parse error's
                                                // message is used instead of the HTTP error's.
                                                result = new ErrorResult(new BusinessException(-100, parseError.getMessage()));
                                        }
                                } else {
                                        result = new ErrorResult(new BusinessException(-100, e.getMessage()));
                                }
                        }
                } else {
                        // Non-HTTP throwables also map to -100, so -100 means the client made the
                        // error.
                        result = new ErrorResult(new BusinessException(-100, e.getMessage()));
                }
                return result;
        }

        /**
         * Runs the request block on a dispatcher; bit 2 of {@code defaultsMask} selects the default
         * success action and bit 4 the default dispatcher.
         */
        public static Object execute(Function1 block, Function2 onSuccess, Continuation continuation, int defaultsMask) {
                // With bit 2 set the supplied onSuccess is ignored, e.g. mask 6 replaces both
                // arguments.
                Function2 successAction = (defaultsMask & 2) != 0 ? new ApiResponseContinuation(2, null) : onSuccess;
                // If bit 4 is clear the dispatcher is null and withContext receives null.
                CoroutineDispatcher dispatcher = (defaultsMask & 4) != 0 ? Dispatchers.getDefault() : null;
                DefaultErrorHandler errorHandler = DefaultErrorHandler.INSTANCE;
                return CoroutineUtils.withContext(new RequestBlock(block, successAction, errorHandler, null), dispatcher, continuation);
        }

        /**
         * Wraps the request block in a flow that runs on the default dispatcher and catches errors.
         */
        public static CatchingFlow asFlow(Function1 block, Function2 transform) {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                FlowRequestBlock requestBlock = new FlowRequestBlock(block, transform, null);
                Flow flow = com.bumptech.glide.f_2.s(new FlowBlock(requestBlock), dispatcher);
                // The handler turns upstream failures into emitted errors instead of rethrowing.
                ApiFlowErrorHandler handler = new ApiFlowErrorHandler(3, null);
                return new CatchingFlow(flow, handler);
        }
}
