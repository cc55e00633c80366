/*
 * Registers Gson, the helper and the converter factory as singletons, but rebuilds builders,
 * clients and Retrofit on every resolution.
 */
package app.network.di

import org.koin.dsl.module

val NetworkModule = module {
    single(definition = GSON)
    single(definition = REQUEST_HELPER)
    single(definition = REQUEST_CONVERTER_FACTORY)

    factory(definition = OKHTTP_BUILDER_FACTORY)
    factory(definition = OKHTTP_CLIENT_FACTORY)
    factory(definition = RETROFIT)
}
