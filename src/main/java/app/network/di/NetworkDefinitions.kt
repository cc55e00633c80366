/*
 * Defines the Koin lambdas that the modules register, and each one resolves its dependencies with
 * get() from the same container. Properties feed the request converter factory, which Retrofit
 * uses together with an OkHttpClient. Retrofit then creates the LoginService.
 */
package app.network.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralterix.android.repository.network.api.service.LoginService
import converter.RequestConverterFactory
import app.datastore.DeviceIdProvider
import app.datastore.DeviceIdRepository
import app.datastore.UserPreferences
import log.AppLog
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import request.RequestHelper
import response.ResponseConverter
import retrofit2.Retrofit

/** 各 Module 注册时使用的 Koin 定义 */
val USER_PREFERENCES: Definition<UserPreferences> = { UserPreferences(get()) }

val DEVICE_ID_REPOSITORY: Definition<DeviceIdRepository> = { DeviceIdProvider(get()) }

val GSON: Definition<Gson> = {
    GsonBuilder().disableInnerClassSerialization()
        .setDateFormat("yyyy-MM-dd HH:mm:ss").setLenient().create()
}

val REQUEST_HELPER: Definition<RequestHelper> = { RequestHelper() }

/**
 * requestKey is optional, and the factory receives null when that Koin property is absent.
 */
val REQUEST_CONVERTER_FACTORY: Definition<RequestConverterFactory> = {
    RequestConverterFactory(
        get(),
        getPropertyOrNull<String>("requestKey")
    )
}

/**
 * getProperty fails when host is not set, so that property must be loaded before the first
 * Retrofit resolution.
 */
val RETROFIT: Definition<Retrofit> = {
    val baseUrl = getProperty<String>("host")
    AppLog.d("Network Retrofit base url is $baseUrl")
    Retrofit.Builder().baseUrl(baseUrl)
        .client(get<OkHttpClient>())
        .addConverterFactory(get<RequestConverterFactory>())
        .build()
}

val RESPONSE_CONVERTER: Definition<ResponseConverter> = { ResponseConverter() }

/**
 * NetworkModule registers Retrofit as a factory, so each resolution builds a new Retrofit before
 * it creates the service.
 */
val LOGIN_SERVICE: Definition<LoginService> = {
    get<Retrofit>().create(LoginService::class.java)
}
