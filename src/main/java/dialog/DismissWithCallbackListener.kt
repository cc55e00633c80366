package dialog

import android.app.Dialog
import android.view.View

/** A dialog's confirm button: runs the action, then closes the dialog. The kind only tells the lambdas apart. */
class DismissWithCallbackListener(
    private val onConfirm: () -> Any?,
    private val dialog: Dialog,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The action runs before the dismiss. If it throws, the dialog stays open.
        onConfirm()
        dialog.dismiss()
    }
}
