package offerwall.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the offerwall server writes them, e.g. "2024-05-01T12:00:00+0900". */
object DateUtils {
    @JvmStatic
    fun parseDate(text: String): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(text)!!

    /** Whole days from one time to the other, e.g. 36 hours gives 1. */
    @JvmStatic
    fun daysBetween(from: Date, to: Date): Long = (to.time - from.time) / (24 * 60 * 60 * 1000L)
}
