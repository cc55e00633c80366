/*
 * Handles clicks on the user screen's entries, with the kind fixed at construction choosing
 * whether to start an activity, show the kefu dialog with a save-image action, or pass a URL and
 * title to ScreenLauncher.
 */
package listener

import android.content.Intent
import android.view.View
import com.oblaria.animal.ui.user.CollectActivity
import com.oblaria.animal.ui.user.FeedbackActivity
import com.oblaria.animal.ui.user.IdentifyHistoryActivity
import com.oblaria.animal.ui.user.UserFragment
import dialog.DialogHelper
import ui.target.ScreenLauncher

/**
 * UserFragment 各入口的点击处理，kind 区分入口
 */
class UserFragmentClickListener(private val fragment: UserFragment, private val kind: Int) : (View) -> Unit {

    override fun invoke(v: View) {
        when (kind) {
            // Kinds 0 to 2 each build an Intent from the fragment's host activity and start the
            // matching screen.
            0 -> fragment.startActivity(Intent(fragment.activity, IdentifyHistoryActivity::class.java))
            1 -> fragment.startActivity(Intent(fragment.activity, CollectActivity::class.java))
            2 -> fragment.startActivity(Intent(fragment.activity, FeedbackActivity::class.java))
            3 -> {
                // Kind 1 makes the action go through CoroutineHelpers.runWithStoragePermission before saving, and it runs only after
                // the dialog confirms.
                val saveImage = UserSaveImageAction(fragment, 1)
                val context = fragment.requireContext()
                DialogHelper.showKefuDialog(context, saveImage)
            }
            4 -> {
                val context = fragment.requireContext()
                ScreenLauncher.start(context, fragment.serviceUrl, "用户协议")
            }
            else -> {
                val context = fragment.requireContext()
                ScreenLauncher.start(context, fragment.policyUrl, "隐私政策")
            }
        }
    }
}
