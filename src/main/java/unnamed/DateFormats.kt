package unnamed

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.TimeZone

/**
 * The device's local date-time and time zone as the backend is sent them: ISO-8601 without an
 * offset ("2024-05-01T09:30:00") and the zone id ("Europe/Berlin"). The files name the reading
 * now(), current(), currentDateTime() and dateTimeData(); all read the clock once, so both values
 * belong to the same moment.
 */
object DateFormats {
    @JvmStatic
    fun now(): DateTimeData {
        val zone = ZoneId.systemDefault()
        val local = LocalDateTime.now(zone).truncatedTo(ChronoUnit.SECONDS)
        return DateTimeData(local.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME), zone.id)
    }

    @JvmStatic fun current(): DateTimeData = now()

    @JvmStatic fun currentDateTime(): DateTimeData = now()

    @JvmStatic fun dateTimeData(): DateTimeData = now()

    @JvmStatic fun getCurrentTimeZone(): TimeZone = TimeZone.getDefault()
}
