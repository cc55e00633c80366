/*
 * Handles clicks on the identify screen by kind. Kind 0 opens the history screen and kind 1 opens
 * a picker for any openable image. Every other kind acts as back.
 */
package ui.click

import android.content.Intent
import android.view.View
import com.oblaria.animal.ui.main.activity.IdentifyActivity
import com.oblaria.animal.ui.user.IdentifyHistoryActivity

class IdentifyClickHandler(private val activity: IdentifyActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, IdentifyHistoryActivity::class.java))
            1 -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = "android.intent.action.GET_CONTENT"
                intent.addCategory("android.intent.category.OPENABLE")
                // The activity's result handling must match request code 1111 to receive the
                // picked image.
                activity.startActivityForResult(intent, 1111)
            }
            else -> activity.onBackPressed()
        }
    }
}
