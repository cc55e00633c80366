package app.ad.report

import api.ReportApi
import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit
import net.jalvovia.JsonUtil
import net.jalvovia.ReportHttpLogger
import net.jalvovia.ReportInterceptor
import net.jalvovia.ReportNetworkInterceptor
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

/**
 * 构造上报接口 ReportApi 实例
 */
object ReportServiceFactory : () -> Any {
    override fun invoke(): Any {
        val retrofitBuilder = h9.a1_2()
        val unit = TimeUnit.SECONDS
        // A read timeout of 30 s allows slower responses, while connect and write time out after
        // 10 s.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10L, unit).readTimeout(30L, unit).writeTimeout(10L, unit)
            .connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
        builder.addInterceptor(ReportInterceptor()).addNetworkInterceptor(ReportNetworkInterceptor())
        val logging = e8.b(ReportHttpLogger())
        logging.c_3 = 4
        // The logger is added after ReportInterceptor, so it sees the request as that interceptor
        // changed it.
        builder.addInterceptor(logging)
        val client = builder.build()
        Objects.requireNonNull(client, "client == null")
        retrofitBuilder.b = client
        retrofitBuilder.a("https://report-api.example")
        // Throws before the Retrofit instance is built if no Gson is available.
        val gson: Gson = JsonUtil.gson ?: throw NullPointerException("gson == null")
        retrofitBuilder.d.add(i9.a_2(gson))
        return retrofitBuilder.b().b(ReportApi::class.java)
    }
}
