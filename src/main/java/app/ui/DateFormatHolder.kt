/*
 * Builds a new yyyy-MM-dd SimpleDateFormat with the China locale on every call.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatHolder : () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
}
