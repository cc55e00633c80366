package callback

import androidx.appcompat.app.AppCompatDialog

/** What the privacy dialog calls when the user agrees or leaves; it gets the dialog that was shown. */
fun interface PrivacyCallback {
    /**
     * A fun interface, so a Kotlin lambda can be passed for it.
     */
    fun onClick(dialog: AppCompatDialog)
}
