package unnamed

import kotlinx.serialization.Serializable as Serializable2

/**
 * Serializable and also a ResourceHolder; none of the three fields has a default.
 */
@Serializable2
data class SettingUpdate(
    val topic: String,
    val optionId: Int,
    val analyticsKey: String
) : ResourceHolder
