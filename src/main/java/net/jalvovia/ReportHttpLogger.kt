package net.jalvovia

import app.ui.AdLog
import okhttp3.logging.HttpLoggingInterceptor

/** Prints the report API's traffic under the ad SDK's HTTP tag. */
class ReportHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // All lines share this one tag, whatever the request.
        AdLog.d("CJAdSdk.AdHttp", message)
    }
}
