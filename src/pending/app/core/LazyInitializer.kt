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

/**
 * Each instance resolves one dependency picked by index, so one class backs many lookups; the
 * index-to-type table must match the indices used by whoever creates these.
 */
class LazyInitializer(
    val scope: o8.a_2,
    val index: Int,
) : Function0<Any?> {
    /**
     * Looks the type up on every call and keeps no result itself; any caching is up to the caller.
     */
    override fun invoke(): Any? =
        when (index) {
            // Every branch casts scope.h().a to x8.a_2 and throws ClassCastException if it holds
            // another type.
            0 -> (scope.h().a as x8.a_2).d.a<AppInfo>(null, AppInfo::class, null)
            1 -> (scope.h().a as x8.a_2).d.a<AdParams>(null, AdParams::class, null)
            2 -> (scope.h().a as x8.a_2).d.a<SplashAdView>(null, SplashAdView::class, null)
            3 -> (scope.h().a as x8.a_2).d.a<ExtraInfo>(null, ExtraInfo::class, null)
            4 -> (scope.h().a as x8.a_2).d.a<ChannelInfoProvider>(null, ChannelInfoProvider::class, null)
            5 -> (scope.h().a as x8.a_2).d.a<CrashHandler>(null, CrashHandler::class, null)
            6 -> (scope.h().a as x8.a_2).d.a<e.f_2>(null, e.f_2::class, null)
            7 -> (scope.h().a as x8.a_2).d.a<AppConfig>(null, AppConfig::class, null)
            8 -> (scope.h().a as x8.a_2).d.a<CoroutineScope>(null, CoroutineScope::class, null)
            9 -> (scope.h().a as x8.a_2).d.a<AppState>(null, AppState::class, null)
            10 -> (scope.h().a as x8.a_2).d.a<PrivacyPolicyText>(null, PrivacyPolicyText::class, null)
            11 -> (scope.h().a as x8.a_2).d.a<AuthApiService>(null, AuthApiService::class, null)
            12 -> (scope.h().a as x8.a_2).d.a<AppRepository>(null, AppRepository::class, null)
            13 -> (scope.h().a as x8.a_2).d.a<AnimalApiService>(null, AnimalApiService::class, null)
            // Same lookup as index 9. Likewise 15 repeats 4, 17 repeats 16, 21 repeats 8 and 23
            // repeats 20, so these pairs are interchangeable.
            14 -> (scope.h().a as x8.a_2).d.a<AppState>(null, AppState::class, null)
            15 -> (scope.h().a as x8.a_2).d.a<ChannelInfoProvider>(null, ChannelInfoProvider::class, null)
            16 -> (scope.h().a as x8.a_2).d.a<IWXAPI>(null, IWXAPI::class, null)
            17 -> (scope.h().a as x8.a_2).d.a<IWXAPI>(null, IWXAPI::class, null)
            18 -> (scope.h().a as x8.a_2).d.a<AdSdkInitializer>(null, AdSdkInitializer::class, null)
            19 -> (scope.h().a as x8.a_2).d.a<Gson>(null, Gson::class, null)
            20 -> (scope.h().a as x8.a_2).d.a<UserPreferencesSource>(null, UserPreferencesSource::class, null)
            21 -> (scope.h().a as x8.a_2).d.a<CoroutineScope>(null, CoroutineScope::class, null)
            22 -> (scope.h().a as x8.a_2).d.a<LoginService>(null, LoginService::class, null)
            23 -> (scope.h().a as x8.a_2).d.a<UserPreferencesSource>(null, UserPreferencesSource::class, null)
            // Index 24 is the last explicit case; any larger or negative index falls through to
            // AppRepository instead of failing.
            24 -> (scope.h().a as x8.a_2).d.a<DeviceIdRepository>(null, DeviceIdRepository::class, null)
            else -> (scope.h().a as x8.a_2).d.a<AppRepository>(null, AppRepository::class, null)
        }
}
