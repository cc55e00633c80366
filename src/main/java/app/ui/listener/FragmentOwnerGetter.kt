package app.ui.listener

import androidx.fragment.app.Fragment

/**
 * owner 提供器：
 *  - 0：返回 Fragment 自身。
 *  - 其他：返回 requireActivity()。
 */
class FragmentOwnerGetter(
    private val owner: Fragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // requireActivity throws if the fragment is not attached.
        0 -> owner
        else -> owner.requireActivity()
    }
}
