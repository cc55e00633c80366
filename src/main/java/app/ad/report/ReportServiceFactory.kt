/*
 * Each invoke builds a new Retrofit ReportService, returned as Any for the caller to cast. Its
 * OkHttp client has fixed timeouts, the common-params interceptor and body logging. The base URL
 * comes from the Koin property reportHost, and Gson conversion uses JsonUtil.GSON.
 */
package app.ad.report

import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit
import net.jalvovia.JsonUtil
import net.jalvovia.ReportHttpLogger
import net.jalvovia.CommonParamsInterceptor
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.ReportService

/**
 * 构造上报接口 ReportService 实例
 */
object ReportServiceFactory : () -> Any {
    override fun invoke(): Any {
        val retrofitBuilder = Retrofit.Builder()
        val unit = TimeUnit.SECONDS
        // Connects and writes time out after 10 seconds, reads after 30. The pool keeps up to 10
        // idle connections for 5 minutes.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10L, unit).readTimeout(30L, unit).writeTimeout(10L, unit)
            .connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
        builder.addInterceptor(CommonParamsInterceptor())
        val logging = HttpLoggingInterceptor(ReportHttpLogger())
        // BODY level logs headers and full bodies through ReportHttpLogger.
        logging.level = HttpLoggingInterceptor.Level.BODY
        // The logger is added after CommonParamsInterceptor, so it sees the request as that interceptor
        // changed it.
        builder.addInterceptor(logging)
        val client = builder.build()
        Objects.requireNonNull(client, "client == null")
        retrofitBuilder.client(client)
        // Koin must be started first, since GlobalContext.get() throws otherwise. A missing
        // reportHost makes !! throw, and Retrofit rejects a base URL whose path lacks a trailing
        // slash.
        retrofitBuilder.baseUrl(GlobalContext.get().getProperty<String>("reportHost")!!)
        val gson: Gson = JsonUtil.GSON ?: throw NullPointerException("gson == null")
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        return retrofitBuilder.build().create(ReportService::class.java)
    }
}
