/*
 * Runs a callback, then shows a result toast whose text depends on kind; RewardDismissHandler uses
 * it as the outcome action for reward ads.
 */
package app.ui.listener

import com.oblaria.animal.ui.main.MainActivity

/**
 * 先执行回调，再显示提示：
 *  - 0：领取成功
 *  - 其他：感谢您的支持
 */
internal class ResultToastAction(
    private val callback: () -> Unit,
    private val activity: MainActivity,
    private val kind: Int,
) : (Int) -> Unit {
    /**
     * p1 is ignored, and for every kind the callback runs before the toast.
     */
    override fun invoke(p1: Int) {
        when (kind) {
            0 -> {
                callback()
                com.bumptech.glide.CommonUtils.showToast(activity, "领取成功", 0L, 14)
            }

            else -> {
                callback()
                com.bumptech.glide.CommonUtils.showToast(activity, "感谢您的支持", 0L, 14)
            }
        }
    }
}
