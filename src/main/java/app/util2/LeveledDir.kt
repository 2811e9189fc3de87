/*
 * Formats timestamps as yyyy-MM-dd date strings and counts the whole days that have passed since a
 * timestamp.
 */
package app.util2

import java.text.DateFormat
import java.text.SimpleDateFormat

object LeveledDir {

    var formatter =
        DateFormat.getDateInstance() as SimpleDateFormat

    object DateFormatter {
        fun format(create_time: Long): String {
            try {
                // The pattern is set again on each call because formatter is a public var, and any
                // failure yields an empty string.
                formatter?.applyPattern("yyyy-MM-dd")
                val text = formatter?.format(create_time)
                if (text != null) return text
            } catch (e: Throwable) {
            }
            return ""
        }
    }

    fun daysAgo(createDate: Long): Long {
        // Integer division truncates, so 36 hours ago gives 1.
        return (System.currentTimeMillis() - createDate) / (24 * 60 * 60 * 1000L)
    }
}
