package dialog

import android.app.Dialog
import android.view.View

/** A dialog's cancel button: closes the dialog. The kind only tells the lambdas apart. */
class DismissListener(private val dialog: Dialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // The view and kind are ignored, and any click only closes the dialog.
        dialog.dismiss()
    }
}
