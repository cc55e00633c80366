package api

import service.ReportService

/** The report API as its callers reach it. */
interface ReportApi {
    val service: ReportService

    /**
     * A function form beside the property; nothing here makes them the same instance.
     */
    fun api(): ReportService
}
