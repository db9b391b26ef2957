/*
 * Serializable answer option in which only nativeText may be absent, defaulting to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Option(val id: Int, val analyticsKey: String, val englishText: String, val nativeText: String? = null)
