package app.core

import android.content.Context
import app.ad.AdSdkInitializer
import app.animal.api.AnimalApiService
import app.api.AuthApiService
import app.channel.ChannelInfo
import app.log.AppLog
import app.logging.LogBridge
import app.model.AdParams
import app.model.AppInfo
import app.model.ExtraInfo
import app.model.SplashAdView
import app.privacy.PrivacyPolicyText
import app.privacy.ScopedDefinition
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import h9.b1_2

/**
 * One class serves every definition, with the index picking what is built. The companion holds one
 * instance per index, so registrations reuse them.
 */
class SingleDefinitions(val index: Int) : (y8.a_2, v8.a_2) -> Any? {
    override fun invoke(scope: y8.a_2, params: v8.a_2): Any? =
        when (index) {
            // The casts on freshly built objects cannot fail; they only fix the declared return
            // type.
            0 -> {
                val o = AppInfo(scope.a<Context>(null, Context::class, null))
                o as AppInfo
            }
            1 -> {
                val o2 = AdParams()
                o2 as AdParams
            }
            2 -> {
                val o3 = SplashAdView()
                o3 as SplashAdView
            }
            3 -> {
                val o4 = ExtraInfo()
                o4 as ExtraInfo
            }
            4 -> {
                // Built as ChannelInfo but registered under ChannelInfoProvider, so it must stay
                // assignable to that type.
                val o5 = ChannelInfo(scope.a<Context>(null, Context::class, null))
                o5 as ChannelInfo
            }
            5 -> {
                val o6 = AppConfig()
                o6 as AppConfig
            }
            6 -> {
                val o7 = CrashHandler()
                o7 as CrashHandler
            }
            7 -> {
                val o8 = ScopedDefinition()
                o8 as ScopedDefinition
            }
            8 -> {
                // The cast throws if the wechatAppId value is missing or not a String, before
                // anything is logged.
                val s = scope.d("wechatAppId") as String
                val s2 = "wechatAppId $s"
                val level = AppLog.logLevel
                val os = arrayOf<Any?>()
                // Logs the app id at level 3 with no format arguments.
                LogBridge.instance.log(3, null, s2, os)
                // The third argument true asks the SDK to check the app signature.
                val iwxapi = WXAPIFactory.createWXAPI(scope.a<Context>(null, Context::class, null), s, true)
                iwxapi
            }
            9 -> {
                val o9 = AdSdkInitializer()
                o9 as AdSdkInitializer
            }
            10 -> {
                val o10 = AnimalApiService()
                o10 as AnimalApiService
            }
            11 -> {
                val o11 = PrivacyPolicyText()
                o11 as PrivacyPolicyText
            }
            12 -> {
                // Needs a b1_2 registered in this scope; resolving AuthApiService fails without
                // it.
                val o2 = scope.a<b1_2>(null, b1_2::class, null).b(AuthApiService::class.java)
                o2 as AuthApiService
            }
            13 -> {
                val o3 = TabSwitchInsertAdViewModel()
                o3 as TabSwitchInsertAdViewModel
            }
            else -> {
                // Every index above 13 builds UserProfileViewModel.
                val o4 = UserProfileViewModel()
                o4 as UserProfileViewModel
            }
        }

    companion object {
        val appInfo = SingleDefinitions(0)
        val adParams = SingleDefinitions(1)
        val splashAdView = SingleDefinitions(2)
        val extraInfo = SingleDefinitions(3)
        val channelInfo = SingleDefinitions(4)
        val appConfig = SingleDefinitions(5)
        val crashHandler = SingleDefinitions(6)
        val scopedDefinition = SingleDefinitions(7)
        val wxApi = SingleDefinitions(8)
        val adSdkInitializer = SingleDefinitions(9)
        val animalApiService = SingleDefinitions(10)
        val privacyPolicyText = SingleDefinitions(11)
        val authApiService = SingleDefinitions(12)
        val tabSwitchInsertAdViewModel = SingleDefinitions(13)
        val userProfileViewModel = SingleDefinitions(14)
    }
}
