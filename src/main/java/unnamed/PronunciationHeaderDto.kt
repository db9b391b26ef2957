/*
 * Serializable header with optional text, score and color. Each defaults to null, so a missing
 * field decodes as null. Equality, hash and toString go field by field.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class PronunciationHeaderDto(
    val text: String? = null,
    val score: Int? = null,
    val color: String? = null,
) {
    override fun equals(obj: kotlin.Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is PronunciationHeaderDto) {
            return false
        }
        if (text != obj.text) {
            return false
        }
        if (score != obj.score) {
            return false
        }
        if (color != obj.color) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an all-null header hashes to 0.
        var result = text?.hashCode() ?: 0
        result = result * 31 + (score?.hashCode() ?: 0)
        result = result * 31 + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // The printed label is HeaderDto, not the class name.
        sb.append("HeaderDto(")
        sb.append("text=")
        sb.append(text)
        sb.append(", score=")
        sb.append(score)
        sb.append(", color=")
        sb.append(color)
        sb.append(")")
        return sb.toString()
    }
}
