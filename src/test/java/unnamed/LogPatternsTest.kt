package unnamed

import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.time.ExperimentalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@OptIn(ExperimentalTime::class)
class LogPatternsTest {
    private val patterns = LogPatterns()

    @Test
    fun readsTheStampThatLeadsAFileLogLine() {
        val line = "2026-12-16 09:30:15.250 I/Chat: Lesson started"
        val stamp = patterns.timestampRegex.find(line)!!.groupValues[1]
        val expected = LocalDateTime.of(2026, 12, 16, 9, 30, 15, 250_000_000).atZone(ZoneId.systemDefault()).toInstant()

        assertEquals("2026-12-16 09:30:15.250", stamp)
        assertEquals(expected.toEpochMilli(), patterns.parseInstant(stamp)!!.toEpochMilliseconds())
        // A continuation line (a stack trace's) has no stamp, and a stamp that is no date parses to null.
        assertNull(patterns.timestampRegex.find("\tat com.rentavo.App.onCreate(App.kt:10)"))
        assertNull(patterns.parseInstant("2026-13-45 25:61:00.000"))
    }
}
