/*
 * Formats and parses dates with a caller-given pattern, both in Locale.US so the result does not
 * follow the device language.
 */
package seldelix.sdk.core

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats and parses the dates of profile fields. */
object DateFormatter {
    @JvmStatic
    fun format(date: Date?, pattern: String): String? {
        return date?.let { SimpleDateFormat(pattern, Locale.US).format(it) }
    }

    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? {
        // Null, empty or unparseable text all yield null.
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}
