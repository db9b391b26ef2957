/*
 * Serializable definition: a part of speech, read from the key part_of_speech, and its list of
 * senses.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Definition(
    @SerialName("part_of_speech") val partOfSpeech: String,
    val senses: List<Sense>,
)
