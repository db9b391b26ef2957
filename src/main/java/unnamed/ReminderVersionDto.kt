package unnamed

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any missing key decodes without error.
 */
@Serializable
internal data class ReminderVersionDto(
    val header: String? = null,
    val titleLight: String? = null,
    val titleBold: String? = null,
    val contentPrefix: String? = null,
    val contentSuffix: String? = null,
    val letsStart: String? = null
)
