/*
 * Each call builds a fresh OkHttpClient with OkHttp's default settings.
 */
package app.provider

import okhttp3.OkHttpClient

/**
 * 无参 OkHttpClient 实例
 */
object OkHttpProvider : () -> Any {
    override fun invoke(): Any = OkHttpClient()
}
