/*
 * Serializable holder of one translation string, printed as Data(translation=…).
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TranslationData (
    val translation: String,
) {
    override fun toString(): String = "Data(translation=$translation)"
}
