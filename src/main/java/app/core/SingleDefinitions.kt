/*
 * Builds the object for one Koin definition, chosen by the index fixed at construction.
 * ModuleRegistrar registers the companion instances as single, scoped or factory definitions, and
 * that kind decides how often invoke runs for each one. Entries that need a Context pull it from
 * the resolving scope, so that scope must be able to provide one.
 */
package app.core

import android.content.Context
import android.util.Log
import app.ad.AdSdkInitializer
import app.animal.api.AnimalApiService
import app.api.AuthApiService
import app.channel.ChannelInfo
import app.model.AdParams
import app.model.AppInfo
import app.model.ExtraInfo
import app.model.SplashAdView
import app.privacy.PrivacyPolicyText
import app.privacy.Placeholder
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import timber.log.Timber

class SingleDefinitions(val index: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (index) {
            0 -> {
                // The Context comes from the scope that resolves AppInfo, not from a field of this
                // class.
                AppInfo(scope.get<Context>(Context::class, null, null))
            }
            1 -> {
                AdParams()
            }
            2 -> {
                SplashAdView()
            }
            3 -> {
                ExtraInfo()
            }
            4 -> {
                ChannelInfo(scope.get<Context>(Context::class, null, null))
            }
            5 -> {
                AppConfig()
            }
            6 -> {
                // CrashHandler is built with the resolving scope's Context; BlankCheckCoroutine
                // and DataSyncCoroutine later read its appState.
                CrashHandler(scope.get<Context>(Context::class, null, null))
            }
            7 -> {
                Placeholder()
            }
            8 -> {
                // The app id is read from Koin properties, so it must be set before IWXAPI is
                // first resolved.
                val wechatAppId = scope.getProperty<String>("wechatAppId")
                val message = "wechatAppId $wechatAppId"
                val args = arrayOf<Any?>()
                // Logs at debug level with no throwable and no format arguments, so the message is
                // written as built; nothing appears unless a Timber tree is planted.
                Timber.log(Log.DEBUG, null as Throwable?, message, *args)
                // Registered as a single, this branch and its log line run only on the first
                // IWXAPI lookup.
                WXAPIFactory.createWXAPI(scope.get<Context>(Context::class, null, null), wechatAppId, true)
            }
            9 -> {
                AdSdkInitializer()
            }
            10 -> {
                AnimalApiService()
            }
            11 -> {
                PrivacyPolicyText()
            }
            12 -> {
                // Needs a Retrofit registered in this scope; resolving AuthApiService fails without
                // it.
                scope.get<Retrofit>(Retrofit::class, null, null).create(AuthApiService::class.java)
            }
            13 -> {
                TabSwitchInsertAdViewModel()
            }
            else -> {
                UserProfileViewModel()
            }
        }

    /**
     * One instance per index from 0 to 14, each referenced by name from ModuleRegistrar; no index
     * is shared between two names.
     */
    companion object {
        val appInfo = SingleDefinitions(0)
        val adParams = SingleDefinitions(1)
        val splashAdView = SingleDefinitions(2)
        val extraInfo = SingleDefinitions(3)
        val channelInfo = SingleDefinitions(4)
        val appConfig = SingleDefinitions(5)
        val crashHandler = SingleDefinitions(6)
        val placeholder = SingleDefinitions(7)
        val wxApi = SingleDefinitions(8)
        val adSdkInitializer = SingleDefinitions(9)
        val animalApiService = SingleDefinitions(10)
        val privacyPolicyText = SingleDefinitions(11)
        val authApiService = SingleDefinitions(12)
        val tabSwitchInsertAdViewModel = SingleDefinitions(13)
        val userProfileViewModel = SingleDefinitions(14)
    }
}
