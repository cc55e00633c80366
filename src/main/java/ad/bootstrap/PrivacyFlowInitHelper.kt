/*
 * Collects AdSdkManager.initState and drops every value, suspending for as long as collection
 * lasts.
 */
package ad.bootstrap

import kotlinx.coroutines.flow.collectLatest

/** 收集初始化状态的挂起函数 */
suspend fun collectInitState() {
    AdSdkManager.initState.collectLatest { }
}
