/*
 * Combines AdSdkManager.initState with the privacy-agree flow through mapPrivacyState and runs
 * initOaid each time the mapped state is NeedInit. Other states do nothing.
 */
package ad.bootstrap

import android.content.Context
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.config.AppConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/** 隐私协议流程协程: combine 初始化状态 + 隐私同意状态并收集 */
suspend fun initPrivacyFlow(context: Context, config: AppConfig) {
    combine(
        AdSdkManager.initState,
        AdLocalCache.privacyAgreeFlow
    ) { initState, privacyAgreed ->
        mapPrivacyState(initState, privacyAgreed)
    }.collectLatest { state ->
        when (state) {
            is InitSwitchState.NeedInit -> {
                // collectLatest cancels an initOaid that is still running when a newer combined
                // state arrives.
                initOaid(context, config)
            }
            else -> {}
        }
    }
}
