/*
 * Serializable wrapper whose list of Level entries is stored under the key en.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class EnglishLevels(val en: List<Level>)
