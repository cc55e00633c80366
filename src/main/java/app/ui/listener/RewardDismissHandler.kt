/*
 * Handles the reward dialog closing, and both branches load a reward ad through AdLoader. The
 * close callback p2 is wrapped in a ResultToastAction that is handed to the ad callbacks. When p1
 * is true, UserProfileSaveCoroutine is first launched in UserProfileViewModel's scope and the
 * kind-0 toast is used; otherwise the kind-1 toast is used.
 */
package app.ui.listener

import adcallback.RewardSuccessCallback
import androidx.lifecycle.viewModelScope
import callback.SuccessCallback
import ad.bootstrap.AdLoader
import app.viewmodel2.UserProfileSaveCoroutine
import com.oblaria.animal.ui.main.MainActivity
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reward.RewardFailCallback
import reward.RewardHelper
import reward.RewardResultCallback

/**
 * 奖励弹窗关闭时的处理，p2 为关闭弹窗的回调。
 *
 * p1 为 true 时先在 UserProfileViewModel 的作用域中启动协程，再加载广告，结果提示“领取成功”；
 * 否则直接加载广告，结果提示“感谢您的支持”。
 */
internal class RewardDismissHandler(
    private val activity: MainActivity,
    private val rewardHelper: RewardHelper,
) : (Boolean, () -> Unit) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Boolean, p2: () -> Unit) {
        if (p1) {
            val profileViewModel = activity.userProfileViewModel.value as UserProfileViewModel
            // The save runs in viewModelScope, so it lives until the ViewModel is cleared, and the
            // ad load below starts without waiting for it.
            profileViewModel.viewModelScope.launch(
                block = { UserProfileSaveCoroutine(profileViewModel).run() }
            )
            val toast = ResultToastAction(p2, activity, 0)
            val state = rewardHelper.state
            val session = rewardHelper.session
            // The same RewardResultCallback instance backs both success and failure callbacks, so either
            // outcome ends with the same toast.
            val callback = RewardResultCallback(toast, session, state, 1)
            AdLoader.loadRewardAd(session.activity, SuccessCallback(2, callback), RewardFailCallback(0, callback))
        } else {
            val toast = ResultToastAction(p2, activity, 1)
            val session = rewardHelper.session
            val state = rewardHelper.state
            // This branch passes separate success and failure objects, and its
            // RewardResultCallback uses kind 0.
            AdLoader.loadRewardAd(
                session.activity,
                RewardSuccessCallback(1, toast, session, state),
                RewardResultCallback(toast, session, state, 0)
            )
        }
    }
}
