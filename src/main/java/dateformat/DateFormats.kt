package dateformat

import app.ui.DateFormatHolder
import java.text.SimpleDateFormat

/** The date format of the lists (yyyy-MM-dd), made on first use. */
object DateFormats {
    @JvmField
    val displayFormat: Lazy<SimpleDateFormat> = lazy(DateFormatHolder)
}
