/*
 * Serializable response carrying an optional audioBlob string; its equality, hash and text form
 * rest on that single field.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
public class TextPronunciationResponseDto(public val audioBlob: String?) {
    /**
     * Empty companion object on which the serialization plugin places serializer().
     */
    public companion object;

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextPronunciationResponseDto) {
            return false
        }
        val that = other
        if (audioBlob != that.audioBlob) {
            return false
        }
        return true
    }

    /**
     * A null audioBlob hashes to 0, and toString prints it as "null".
     */
    public override fun hashCode(): Int = audioBlob?.hashCode() ?: 0

    public override fun toString(): String = "TextPronunciationResponseDto(audioBlob=" +
        "$audioBlob" + ")"
}
