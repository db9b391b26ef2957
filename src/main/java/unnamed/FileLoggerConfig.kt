package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * Whether logs are written to a file, and how far back the file keeps them.
 */
data class FileLoggerConfig(
    val maxBufferTime: Duration = 24.hours,
    val isEnabled: Boolean = false,
)
