package unnamed

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * How the file logs' lines are stamped, for the log upload (LogUploadBlock) that picks the
 * recent lines out of them. LogInitializer writes each line as
 * `{d yyyy-MM-dd HH:mm:ss.SSS} {l}/{t}: {m}`: the stamp leads the line, in the device's time zone.
 */
@OptIn(ExperimentalTime::class)
class LogPatterns {
    /** Matches a line's leading stamp; group 1 is the stamp. */
    val timestampRegex = Regex("""^(\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}\.\d{3})""")

    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")

    /** The stamp as an instant in the device's time zone, or null where it is no valid date. */
    fun parseInstant(stamp: String): Instant? = try {
        val local = LocalDateTime.parse(stamp, format).atZone(ZoneId.systemDefault()).toInstant()
        Instant.fromEpochSeconds(local.epochSecond, local.nano)
    } catch (e: DateTimeParseException) {
        null
    }
}
