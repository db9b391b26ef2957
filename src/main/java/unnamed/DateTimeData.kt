/*
 * Holds a local date-time and its time zone, both as strings.
 */
package unnamed

data class DateTimeData(
    val localDateTime: String,
    val timeZone: String,
)
