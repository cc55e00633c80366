package app.ad.report

import com.ralterix.android.repository.network.api.ApiResponse
import net.jalvovia.ApiResult
import net.jalvovia.safeApiCall

/*
 * The report tasks and the actions on their answers are compiled suspend lambdas; these give them
 * back their types, and run the repository's reports with them.
 */

@Suppress("UNCHECKED_CAST")
internal fun <T> (suspend () -> Any?).asCall() = this as suspend () -> ApiResponse<T>

/**
 * Only the function shape is cast; the ApiResponse type argument goes unchecked, so a wrong data
 * type fails only where the data is used, as in a cast to a bean.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.asAction() = this as suspend (ApiResponse<T>) -> Unit

/** Reports the device, once: later runs find it reported. */
suspend fun ReportRepository.reportDeviceInfo(): ApiResult<Any?> =
    safeApiCall<Any?, Any?>(DeviceInfoReportTask(this).asCall<Any?>(), SysInfoReportedAction(2, null).asAction())

/** Reports the device with its oaid. */
suspend fun ReportRepository.reportDeviceInfoWithOaid(oaid: String): ApiResult<Any?> =
    safeApiCall<Any?, Any?>(DeviceInfoWithOaidTask(this, oaid).asCall<Any?>(), SysInfoReportedAction(2, null).asAction())

/** Fetches and keeps the turns of the maker's own ads. */
suspend fun ReportRepository.loadAdLoopConfig(): ApiResult<Any?> =
    safeApiCall<Any?, Any?>(AdLoopPlayFetchTask(this).asCall<Any?>(), AdLoopPlaySaveAction(2, null).asAction())
