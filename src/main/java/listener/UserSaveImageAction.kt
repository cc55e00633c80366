package listener

import com.oblaria.animal.ui.user.UserFragment
import h7.CoroutineHelpers
import app.media.MediaHelper

/** kind 为 0 时直接保存，否则交给 CoroutineHelpers.runWithStoragePermission 处理后再以 kind 0 回调 (UserFragment) */
class UserSaveImageAction(private val fragment: UserFragment, private val kind: Int) : () -> Unit {

    /**
     * Kind 0 saves right away; any other kind hands a kind-0 instance to CoroutineHelpers.runWithStoragePermission so the save runs
     * later.
     */
    override fun invoke() {
        // Kind 0 in the callback stops a second permission request; the fragment is read again
        // then and must still be attached.
        when (kind) {
            // requireActivity throws if the fragment is no longer attached when this runs.
            0 -> MediaHelper(fragment.requireActivity()).saveImage()
            else -> CoroutineHelpers.runWithStoragePermission(fragment.requireActivity(), UserSaveImageAction(fragment, 0))
        }
    }
}
