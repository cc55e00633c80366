/*
 * Resolves one dependency from Koin, chosen by the index fixed at construction, so a single class
 * can back many lazy properties that differ only by index. Each call to invoke looks the type up
 * again with no qualifier and no parameters. Whether repeated calls return the same object depends
 * on how that type was registered, as single or factory. Several indices name the same type and so
 * resolve the same definition.
 */
package app.core

import app.ad.AdSdkInitializer
import app.animal.api.AnimalApiService
import app.api.AuthApiService
import app.config.ChannelInfoProvider
import app.datastore.DeviceIdRepository
import app.datastore.UserPreferencesSource
import app.model.AdParams
import app.model.AppInfo
import app.model.ExtraInfo
import app.model.SplashAdView
import app.privacy.PrivacyPolicyText
import app.repository.AppRepository
import app.state.AppState
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.service.LoginService
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/**
 * The component supplies the Koin instance; index picks the branch and never changes after
 * construction.
 */
class LazyInitializer(
    val component: KoinComponent,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (index) {
            // Koin's get throws when no definition exists for the requested type.
            0 -> component.getKoin().get<AppInfo>(AppInfo::class, null, null)
            1 -> component.getKoin().get<AdParams>(AdParams::class, null, null)
            2 -> component.getKoin().get<SplashAdView>(SplashAdView::class, null, null)
            3 -> component.getKoin().get<ExtraInfo>(ExtraInfo::class, null, null)
            4 -> component.getKoin().get<ChannelInfoProvider>(ChannelInfoProvider::class, null, null)
            5 -> component.getKoin().get<CrashHandler>(CrashHandler::class, null, null)
            // Index 6 has no branch, so it falls to the else branch like any negative index or one
            // above 24, and resolves AppRepository as index 12 does.
            7 -> component.getKoin().get<AppConfig>(AppConfig::class, null, null)
            // Indices 8 and 21 both resolve CoroutineScope, which ModuleRegistrar registers as a
            // single, so both return the same process lifecycle scope.
            8 -> component.getKoin().get<CoroutineScope>(CoroutineScope::class, null, null)
            9 -> component.getKoin().get<AppState>(AppState::class, null, null)
            10 -> component.getKoin().get<PrivacyPolicyText>(PrivacyPolicyText::class, null, null)
            11 -> component.getKoin().get<AuthApiService>(AuthApiService::class, null, null)
            12 -> component.getKoin().get<AppRepository>(AppRepository::class, null, null)
            13 -> component.getKoin().get<AnimalApiService>(AnimalApiService::class, null, null)
            // Same type and definition as index 9.
            14 -> component.getKoin().get<AppState>(AppState::class, null, null)
            15 -> component.getKoin().get<ChannelInfoProvider>(ChannelInfoProvider::class, null, null)
            16 -> component.getKoin().get<IWXAPI>(IWXAPI::class, null, null)
            // Same definition as index 16; since IWXAPI is registered as a single, both indices
            // return one instance.
            17 -> component.getKoin().get<IWXAPI>(IWXAPI::class, null, null)
            18 -> component.getKoin().get<AdSdkInitializer>(AdSdkInitializer::class, null, null)
            19 -> component.getKoin().get<Gson>(Gson::class, null, null)
            20 -> component.getKoin().get<UserPreferencesSource>(UserPreferencesSource::class, null, null)
            21 -> component.getKoin().get<CoroutineScope>(CoroutineScope::class, null, null)
            22 -> component.getKoin().get<LoginService>(LoginService::class, null, null)
            23 -> component.getKoin().get<UserPreferencesSource>(UserPreferencesSource::class, null, null)
            24 -> component.getKoin().get<DeviceIdRepository>(DeviceIdRepository::class, null, null)
            else -> component.getKoin().get<AppRepository>(AppRepository::class, null, null)
        }
}
