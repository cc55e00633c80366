/*
 * A shown-callback that ignores its ad, width and height. The two shared instances differ only in
 * id, which invoke never reads.
 */
package ad.bootstrap

/**
 * 接收 (广告, Int, Int) 的空操作回调.
 */
class NoOpShownCallback(val id: Int) :
    Function3<Ad, Int, Int, Unit> {

    override fun invoke(
        ad: Ad,
        width: Int,
        height: Int,
    ) {
        // 空实现
    }

    companion object {
        val INSTANCE_ZERO = NoOpShownCallback(0)
        @JvmField
        val INSTANCE_ONE = NoOpShownCallback(1)
    }
}
