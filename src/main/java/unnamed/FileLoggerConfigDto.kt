package unnamed

import kotlinx.serialization.Serializable

/** File logger settings of the device configuration. */
@Serializable
data class FileLoggerConfigDto(
    val enabled: Boolean = false,
    val logsWindowHours: Int = 0,
)
