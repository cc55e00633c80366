/*
 * Builds an OkHttp builder with fixed timeouts and a connection pool, and appends every registered
 * Interceptor.
 */
package app.network.di

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition

/**
 * fold adds the interceptors in getAll order, and with none it keeps the preset builder. The
 * body-level logger is a network interceptor added last, so it logs full request and response
 * bodies.
 */
val OKHTTP_BUILDER_FACTORY: Definition<OkHttpClient.Builder> = {
    getAll<Interceptor>().fold(
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
    ) { builder, interceptor -> builder.addInterceptor(interceptor) }
        .addNetworkInterceptor(
            HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply { level = HttpLoggingInterceptor.Level.BODY }
        )
}
