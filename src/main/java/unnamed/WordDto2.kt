/*
 * Serializable holder for a word text that may be null; equality and hashing use text only, and a
 * null text hashes to 0.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal class WordDto2(
    val text: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WordDto2) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int = text?.hashCode() ?: 0

    override fun toString(): String = "WordDto(text=$text)"
}
