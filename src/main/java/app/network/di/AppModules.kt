/*
 * Groups the Koin definitions into modules for core storage, login, repository, app state and
 * response conversion. Loading CONVERTER_MODULE also registers CORE_MODULE, NetworkModule and
 * LOGIN_MODULE through includes, and LOGIN_SERVICE depends on the Retrofit that NetworkModule
 * provides.
 */
package app.network.di

import com.ralterix.android.repository.network.api.service.LoginService
import app.datastore.DeviceIdRepository
import app.datastore.UserPreferencesSource
import app.repository.AppRepository
import app.state.AppState
import org.koin.core.module.Module
import org.koin.dsl.module
import response.ResponseConverter

val CORE_MODULE: Module = module {
    single<UserPreferencesSource>(definition = USER_PREFERENCES)
    single<DeviceIdRepository>(definition = DEVICE_ID_REPOSITORY)
}

val LOGIN_MODULE: Module = module {
    single<LoginService>(definition = LOGIN_SERVICE)
}

val REPOSITORY_MODULE: Module = module {
    // A single definition, so every consumer shares one instance.
    single { AppRepository() }
}

val USER_MODULE: Module = module {
    single { AppState() }
}

// Declared last: the included modules must already be initialized.
val CONVERTER_MODULE: Module = module {
    single<ResponseConverter>(definition = RESPONSE_CONVERTER)
    includes(CORE_MODULE, NetworkModule, LOGIN_MODULE)
}
