package app.functional

import ad.bootstrap.AdCallbackRegistry
import app.ui.listener.EmptyAction

/**
 * 按 [select] 对 [target] 执行对应操作的回调 lambda
 *
 * - 0 → 设置空回调
 * - 1 → 取消
 * - 2 → 设置 [EmptyAction] 回调
 * - 其他 → 取消
 *
 * @param target 目标对象
 * @param select 操作编号
 */
class ActionLambda(
    val target: AdCallbackRegistry,
    val select: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Any select other than 0 or 2 cancels, so 1 and unknown values behave the same.
        when (select) {
            0 -> target.setCallback(UnitLambda)
            1 -> target.cancel()
            2 -> target.setCallback(EmptyAction)
            else -> {
                // default: just cancel
                target.cancel()
            }
        }
    }
}
