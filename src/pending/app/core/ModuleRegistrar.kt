package app.core

import app.ad.AdSdkInitializer
import app.animal.api.AnimalApiService
import app.api.AuthApiService
import app.config.ChannelInfoProvider
import app.model.AdParams
import app.model.AppInfo
import app.model.ExtraInfo
import app.model.SplashAdView
import app.network.NetworkModule
import app.privacy.PrivacyPolicyText
import app.privacy.ScopedDefinition
import com.baidu.mobads.sdk.internal.a0_2
import com.oblaria.animal.ui.main.MainActivity
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import java.util.HashMap

/**
 * Each index adds one group of registrations to the module; the companion gives each index a name.
 */
class ModuleRegistrar(val index: Int) : (u8.a_2) -> Unit {
    fun configure(module: u8.a_2) {
        // Singleton entries go through a0_2.l and may also join module.c_3, while Factory entries
        // are added with module.a directly and never join c_3.
        val factory = q8.d_2.Factory
        val singleton = q8.d_2.Singleton
        val rootQualifier = x8.a_2.e
        when (index) {
            0 -> {
                val appInfoDefinition = SingleDefinitions.appInfo
                val appInfoFactory = a0_2.l(q8.b(rootQualifier, AppInfo::class, appInfoDefinition, singleton), module)
                // module.a is read once here, so every singleton in this branch follows the same
                // flag. Only when it is true are the singletons added to c_3.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c_3.add(appInfoFactory)
                }
                val adParamsDefinition = SingleDefinitions.adParams
                val adParamsFactory = a0_2.l(q8.b(rootQualifier, AdParams::class, adParamsDefinition, singleton), module)
                if (createdAtStart) {
                    module.c_3.add(adParamsFactory)
                }
                val splashAdViewDefinition = SingleDefinitions.splashAdView
                val splashAdViewFactory = a0_2.l(q8.b(rootQualifier, SplashAdView::class, splashAdViewDefinition, singleton), module)
                if (createdAtStart) {
                    module.c_3.add(splashAdViewFactory)
                }
                val extraInfoDefinition = SingleDefinitions.extraInfo
                val extraInfoFactory = a0_2.l(q8.b(rootQualifier, ExtraInfo::class, extraInfoDefinition, singleton), module)
                if (createdAtStart) {
                    module.c_3.add(extraInfoFactory)
                }
                val channelInfoDefinition = SingleDefinitions.channelInfo
                // Bound under ChannelInfoProvider, not ChannelInfo, so lookups must ask for the
                // provider type, as LazyInitializer indices 4 and 15 do.
                val channelInfoFactory = a0_2.l(q8.b(rootQualifier, ChannelInfoProvider::class, channelInfoDefinition, singleton), module)
                if (createdAtStart) {
                    module.c_3.add(channelInfoFactory)
                }
            }
            1 -> {
                val appConfigDefinition = SingleDefinitions.appConfig
                val appConfigFactory = a0_2.l(q8.b(rootQualifier, AppConfig::class, appConfigDefinition, singleton), module)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c_3.add(appConfigFactory)
                }
                val crashHandlerDefinition = SingleDefinitions.crashHandler
                val crashHandlerFactory = a0_2.l(q8.b(rootQualifier, CrashHandler::class, crashHandlerDefinition, singleton), module)
                if (createdAtStart) {
                    module.c_3.add(crashHandlerFactory)
                }
                // Scope bound to MainActivity
                val mainScopeQualifier = w8.c(MainActivity::class)
                val mainScope = f8.i(mainScopeQualifier, module)
                val scopedDefinition = SingleDefinitions.scopedDefinition
                // Uses the scope's own qualifier instead of rootQualifier, so ScopedDefinition
                // resolves only inside the MainActivity scope.
                val scopeQualifier = mainScope.b_3 as w8.a_2
                val scoped = q8.d_2.Scoped
                val scopedBean = q8.b(scopeQualifier, ScopedDefinition::class, scopedDefinition, scoped)
                val scopedFactory = s8.c(scopedBean)
                // The map is set before the factory goes into scopeModule, so it is in place once
                // registered.
                scopedFactory.b = HashMap()
                val scopeModule = mainScope.c_3 as u8.a_2
                scopeModule.a(scopedFactory)
                // Records the scope qualifier on the module next to its root beans.
                module.e.add(mainScopeQualifier)
                val wxApiDefinition = SingleDefinitions.wxApi
                val wxApiFactory = a0_2.l(q8.b(rootQualifier, IWXAPI::class, wxApiDefinition, singleton), module)
                if (createdAtStart) {
                    module.c_3.add(wxApiFactory)
                }
                val adSdkDefinition = SingleDefinitions.adSdkInitializer
                val adSdkFactory = a0_2.l(q8.b(rootQualifier, AdSdkInitializer::class, adSdkDefinition, singleton), module)
                if (createdAtStart) {
                    module.c_3.add(adSdkFactory)
                }
                val animalApiDefinition = SingleDefinitions.animalApiService
                val animalApiFactory = a0_2.l(q8.b(rootQualifier, AnimalApiService::class, animalApiDefinition, singleton), module)
                if (createdAtStart) {
                    module.c_3.add(animalApiFactory)
                }
                // These modules go into module.f after this branch's own beans, in array order.
                val modules = arrayOf(
                    RequestParams.commonModule, RequestParams.dataModule, RequestParams.repositoryModule,
                    RequestParams.serviceModule, NetworkModule.module, RequestParams.loginModule,
                    RequestParams.userModule, RequestParams.adModule,
                )
                module.f.addAll(modules)
            }
            2 -> {
                val imageLoaderDefinition = NetworkClientDefinition.instance
                // e.f_2 comes from NetworkClientDefinition and is the type that LazyInitializer
                // index 6 resolves.
                val imageLoaderFactory = a0_2.l(q8.b(rootQualifier, e.f_2::class, imageLoaderDefinition, singleton), module)
                if (module.a) {
                    module.c_3.add(imageLoaderFactory)
                }
            }
            3 -> {
                val scopeDefinition = LifecycleScopeDefinition.instance
                // CoroutineScope is the process lifecycle scope from LifecycleScopeDefinition;
                // LazyInitializer indices 8 and 21 resolve it.
                val scopeFactory = a0_2.l(q8.b(rootQualifier, CoroutineScope::class, scopeDefinition, singleton), module)
                if (module.a) {
                    module.c_3.add(scopeFactory)
                }
            }
            4 -> {
                val privacyDefinition = SingleDefinitions.privacyPolicyText
                // Registered with the factory kind, so it never joins c_3, whatever module.a says.
                val privacyBean = q8.b(rootQualifier, PrivacyPolicyText::class, privacyDefinition, factory)
                module.a(s8.a_2(privacyBean))
            }
            5 -> {
                val interceptorDefinition = InterceptorDefinition.instance
                // Interceptor binding built by InterceptorDefinition and added to c_3 only when
                // module.a is true.
                val interceptorFactory = a0_2.l(q8.b(rootQualifier, Interceptor::class, interceptorDefinition, singleton), module)
                if (module.a) {
                    module.c_3.add(interceptorFactory)
                }
            }
            6 -> {
                val authApiDefinition = SingleDefinitions.authApiService
                val authApiFactory = a0_2.l(q8.b(rootQualifier, AuthApiService::class, authApiDefinition, singleton), module)
                if (module.a) {
                    module.c_3.add(authApiFactory)
                }
            }
            else -> {
                // Indices 7 and up register both view models with the factory kind and never add
                // them to c_3.
                val tabSwitchDefinition = SingleDefinitions.tabSwitchInsertAdViewModel
                val tabSwitchBean = q8.b(rootQualifier, TabSwitchInsertAdViewModel::class, tabSwitchDefinition, factory)
                module.a(s8.a_2(tabSwitchBean))
                val userProfileDefinition = SingleDefinitions.userProfileViewModel
                val userProfileBean = q8.b(rootQualifier, UserProfileViewModel::class, userProfileDefinition, factory)
                module.a(s8.a_2(userProfileBean))
            }
        }
    }

    /**
     * Calling the instance applies the index's configuration to the module passed in.
     */
    override operator fun invoke(module: u8.a_2) {
        configure(module)
    }

    companion object {
        /**
         * One instance per index; each name must stay aligned with its branch in configure.
         */
        val models = ModuleRegistrar(0)
        val app = ModuleRegistrar(1)
        val imageLoader = ModuleRegistrar(2)
        val coroutineScope = ModuleRegistrar(3)
        val privacy = ModuleRegistrar(4)
        val interceptor = ModuleRegistrar(5)
        val authApi = ModuleRegistrar(6)
        val viewModels = ModuleRegistrar(7)
    }
}
