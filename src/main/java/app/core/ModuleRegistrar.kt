package app.core

import app.ad.AdSdkInitializer
import app.animal.api.AnimalApiService
import app.api.AuthApiService
import app.config.ChannelInfoProvider
import app.model.AdParams
import app.model.AppInfo
import app.model.ExtraInfo
import app.model.SplashAdView
import app.network.di.CONVERTER_MODULE
import app.network.di.CORE_MODULE
import app.network.di.LOGIN_MODULE
import app.network.di.NetworkModule
import app.network.di.REPOSITORY_MODULE
import app.network.di.USER_MODULE
import app.privacy.PrivacyPolicyText
import app.privacy.Placeholder
import com.oblaria.animal.ui.main.MainActivity
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Each index adds one group of registrations to the module; the companion gives each index a name.
 */
@Suppress("UNCHECKED_CAST")
class ModuleRegistrar(val index: Int) : (Module) -> Unit {
    fun configure(module: Module) {
        when (index) {
            0 -> {
                module.single(definition = SingleDefinitions.appInfo as Definition<AppInfo>)
                module.single(definition = SingleDefinitions.adParams as Definition<AdParams>)
                module.single(definition = SingleDefinitions.splashAdView as Definition<SplashAdView>)
                module.single(definition = SingleDefinitions.extraInfo as Definition<ExtraInfo>)
                // Bound under ChannelInfoProvider, not ChannelInfo, so lookups must ask for the
                // provider type, as LazyInitializer indices 4 and 15 do.
                module.single(definition = SingleDefinitions.channelInfo as Definition<ChannelInfoProvider>)
            }
            1 -> {
                module.single(definition = SingleDefinitions.appConfig as Definition<AppConfig>)
                module.single(definition = SingleDefinitions.crashHandler as Definition<CrashHandler>)
                // Scope bound to MainActivity: Placeholder resolves only inside the
                // MainActivity scope.
                module.scope<MainActivity> {
                    scoped(definition = SingleDefinitions.placeholder as Definition<Placeholder>)
                }
                module.single(definition = SingleDefinitions.wxApi as Definition<IWXAPI>)
                module.single(definition = SingleDefinitions.adSdkInitializer as Definition<AdSdkInitializer>)
                module.single(definition = SingleDefinitions.animalApiService as Definition<AnimalApiService>)
                // These modules are included after this branch's own beans, in array order.
                module.includes(CORE_MODULE, CONVERTER_MODULE, REPOSITORY_MODULE, LOGIN_MODULE, NetworkModule, USER_MODULE)
            }
            2 -> {
                // The image loader of the first build (Coil) is not part of this one: the screens
                // load their images with Glide, and nothing resolves an image loader.
            }
            3 -> {
                // CoroutineScope is the process lifecycle scope from LifecycleScopeDefinition;
                // LazyInitializer indices 8 and 21 resolve it.
                module.single(definition = LifecycleScopeDefinition.instance as Definition<CoroutineScope>)
            }
            4 -> {
                // Registered with the factory kind, so every lookup builds a new one.
                module.factory(definition = SingleDefinitions.privacyPolicyText as Definition<PrivacyPolicyText>)
            }
            5 -> {
                // The interceptor every app API request goes through.
                module.single(definition = InterceptorDefinition.instance as Definition<Interceptor>)
            }
            6 -> {
                module.single(definition = SingleDefinitions.authApiService as Definition<AuthApiService>)
            }
            else -> {
                // Indices 7 and up register both view models with the factory kind.
                module.factory(definition = SingleDefinitions.tabSwitchInsertAdViewModel as Definition<TabSwitchInsertAdViewModel>)
                module.factory(definition = SingleDefinitions.userProfileViewModel as Definition<UserProfileViewModel>)
            }
        }
    }

    /**
     * Calling the instance applies the index's configuration to the module passed in.
     */
    override operator fun invoke(module: Module) {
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
