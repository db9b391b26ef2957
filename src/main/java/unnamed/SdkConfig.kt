/*
 * Serializable config whose single optional percentage is null whenever the input omits it.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class SdkConfig(
    val recordSessionsPercent: Double? = null,
)
