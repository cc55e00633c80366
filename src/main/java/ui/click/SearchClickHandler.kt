/*
 * Handles clicks on the search screen by kind. Kind 0 searches for the typed keyword, kind 1 shows
 * a dimmed dialog built from the clear-history layout, and every other kind acts as back. The
 * dialog's cancel button only closes it. The confirm button gets a listener that holds both the
 * dialog and the dispatcher created for this activity.
 */
package ui.click

import com.oblaria.animal.R
import f.LambdaDispatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.allen.library.shape.ShapeTextView
import com.oblaria.animal.ui.main.activity.SearchActivity
import dialog.DismissListener
import dialog.DismissWithCallbackListener
import ui.dialog.DimmedDialog

class SearchClickHandler(private val activity: SearchActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val query = activity.binding.etKeyword.text.toString()
                // An empty field does nothing. Text made only of spaces is not trimmed, so it
                // still starts a search.
                if (query.isNotEmpty()) {
                    activity.search(query, true)
                }
            }
            1 -> {
                val onConfirm = LambdaDispatcher(activity, 5)
                val dialog = DimmedDialog(activity)
                val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                val root = inflater.inflate(R.layout.dialog_clear_history, null, false)
                // id reported when a required child view is missing
                var missingId = R.id.btnCancel
                val btnCancel = ViewBindings.findChildViewById<ShapeTextView>(root, R.id.btnCancel)
                if (btnCancel != null) {
                    // The id is updated before each lookup so the exception below names whichever
                    // button was not found. For example, it names btnConfirm when only btnCancel
                    // exists.
                    missingId = R.id.btnConfirm
                    val btnConfirm = ViewBindings.findChildViewById<ShapeTextView>(root, R.id.btnConfirm)
                    if (btnConfirm != null) {
                        val content = root as LinearLayoutCompat
                        com.bumptech.glide.KoinViewUtils.setOnClick(btnCancel, DismissListener(dialog, 0))
                        com.bumptech.glide.KoinViewUtils.setOnClick(btnConfirm, DismissWithCallbackListener(onConfirm, dialog, 0))
                        dialog.setContentView(content)
                        val window = dialog.window
                        if (window != null) {
                            val params = window.attributes
                            window.attributes = params
                        }
                        // The dialog can be dismissed by the back button or by a touch outside it.
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setCancelable(true)
                        dialog.show()
                        return
                    }
                }
                // This is reached only when a lookup returned null, because the successful path
                // returns right after show.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            else -> activity.onBackPressed()
        }
    }
}
