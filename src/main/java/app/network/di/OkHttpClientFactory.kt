/*
 * Builds a new client from a freshly resolved builder on each resolution.
 */
package app.network.di

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition

val OKHTTP_CLIENT_FACTORY: Definition<OkHttpClient> = { get<OkHttpClient.Builder>().build() }
