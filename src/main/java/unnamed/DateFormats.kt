package unnamed

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The device's local date-time and time zone, as the server expects them.
 */
object DateFormats {
    data class DateTimeData(val localDateTime: String, val timeZone: String)

    fun now(): DateTimeData {
        val zone = ZoneId.systemDefault()
        return DateTimeData(
            LocalDateTime.now(zone).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            zone.id,
        )
    }
}
