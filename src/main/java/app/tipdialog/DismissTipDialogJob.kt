package app.tipdialog

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

// Waits for the given delay, then dismisses the tip dialog.
class DismissTipDialogJob(private val delayMillis: Long, private val dialog: QMUITipDialog) {
    suspend fun run() {
        // If the coroutine is cancelled during the delay, the dismiss below never runs and the
        // dialog stays shown.
        kotlinx.coroutines.delay(delayMillis)
        dialog.dismiss()
    }
}
