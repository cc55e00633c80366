package listener

import com.oblaria.animal.ui.user.AboutActivity
import h7.CoroutineHelpers
import app.media.MediaHelper

/** kind 为 0 时直接保存，否则交给 CoroutineHelpers.runWithStoragePermission 处理后再以 kind 0 回调 */
class AboutSaveImageAction(private val activity: AboutActivity, private val kind: Int) : () -> Unit {

    /**
     * Kind 0 saves at once; any other kind passes a new kind-0 instance to CoroutineHelpers.runWithStoragePermission, so the save
     * runs only through that callback.
     */
    override fun invoke() {
        // The wrapped instance has kind 0, so the permission callback saves instead of asking
        // again.
        when (kind) {
            0 -> MediaHelper(activity).saveImage()
            else -> CoroutineHelpers.runWithStoragePermission(activity, AboutSaveImageAction(activity, 0))
        }
    }
}
