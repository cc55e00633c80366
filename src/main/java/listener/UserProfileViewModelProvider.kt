/*
 * Resolves UserProfileViewModel through Koin on each call, keeping it in the ViewModelStore of
 * whatever owner the producer returns and in the Koin scope KoinViewUtils gives for the fragment.
 */
package listener

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel
import app.ui.listener.FragmentOwnerGetter
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/** 为 UserFragment 解析 UserProfileViewModel */
@Suppress("KoinNotRegistered")
@OptIn(KoinInternalApi::class)
class UserProfileViewModelProvider(private val fragment: Fragment, private val storeProducer: FragmentOwnerGetter) : () -> UserProfileViewModel {

    override fun invoke(): UserProfileViewModel {
        val owner = storeProducer() as ViewModelStoreOwner
        val store = owner.viewModelStore
        // Extras come from the owner only when it is a ComponentActivity; any other owner falls
        // back to the fragment's own default creation extras.
        val extras = when (owner) {
            is ComponentActivity -> owner.defaultViewModelCreationExtras
            else -> null
        } ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(UserProfileViewModel::class, store, null, extras, null, com.bumptech.glide.KoinViewUtils.getKoinScope(fragment), null)
    }
}
