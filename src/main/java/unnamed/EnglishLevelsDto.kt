/*
 * Serializable holder for a list of strings under en, empty by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class EnglishLevelsDto(
    val en: List<String> = emptyList()
)
