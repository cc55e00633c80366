package ui

import android.os.Build
import kotlin.jvm.JvmField

/** Facts about the system the app runs on. */
object SystemFlags {
    /** Whether a vendor ROM with its own full-screen gesture setting runs (Xiaomi's MIUI). */
    @JvmField
    val isCustomRom: Lazy<Boolean> = lazy { Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) }
}
