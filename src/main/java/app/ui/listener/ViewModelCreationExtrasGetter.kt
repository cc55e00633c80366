/*
 * Supplies CreationExtras for a Fragment viewModel delegate, taken from the owner that the lazy
 * produces.
 */
package app.ui.listener

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Fragment viewModel 委托使用的默认 CreationExtras 提供器。
 *
 * if owner is HasDefaultViewModelProviderFactory，use its
 * defaultViewModelCreationExtras，otherwise CreationExtras.Empty.
 */
internal class ViewModelCreationExtrasGetter(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value initializes the lazy on the first call, so the owner is resolved only when
        // extras are first requested.
        val owner = viewModelLazy.value
        val hasDefault = owner as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
