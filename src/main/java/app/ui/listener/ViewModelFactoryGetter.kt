/*
 * Picks the ViewModelProvider.Factory for a Fragment viewModel delegate from a lazy owner, and
 * falls back to the fragment's own factory.
 */
package app.ui.listener

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Fragment viewModel 委托使用的默认 ViewModelProvider.Factory 提供器：
 * owner 为 HasDefaultViewModelProviderFactory 时使用其 defaultViewModelProviderFactory，
 * 否则使用 Fragment 的 defaultViewModelProviderFactory。
 */
internal class ViewModelFactoryGetter(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value
        val hasDefault = owner as? HasDefaultViewModelProviderFactory
        // For example, if the owner is a ViewModelStoreOwner without a default factory, the as?
        // cast yields null and the fragment's factory is returned.
        return hasDefault?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
