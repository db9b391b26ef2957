/*
 * Serializable holder for a button title, which may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ButtonVersion(
    val title: String?
)
