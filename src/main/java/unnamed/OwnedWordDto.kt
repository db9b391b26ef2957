/*
 * Serializable text tied to a lesson id and date, printed as OwnedWord.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class OwnedWordDto(
    val lessonId: String,
    val localDate: String,
    val text: String,
) {
    override fun toString(): String =
        "OwnedWord(lessonId=$lessonId, localDate=$localDate, text=$text)"
}
