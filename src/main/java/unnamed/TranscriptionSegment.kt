/*
 * Records one piece of received transcription text with its id, language, finality and
 * first-received time. The last-received time is read from the clock when the object is built.
 */
package unnamed

import java.util.Date

class TranscriptionSegment(
    val firstReceivedTime: Long,
    val id: String,
    val text: String,
    val language: String,
    val isFinal: Boolean
) {
    val lastReceivedTime: Long = Date().getTime()

    /**
     * lastReceivedTime takes part, so segments built from the same arguments but in different
     * milliseconds are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranscriptionSegment) return false

        return id == other.id &&
            text == other.text &&
            language == other.language &&
            isFinal == other.isFinal &&
            firstReceivedTime == other.firstReceivedTime &&
            lastReceivedTime == other.lastReceivedTime
    }

    // Only the id takes part in the hash.
    override fun hashCode(): Int {
        // The id-only hash stays consistent with equals, since equal segments always share an id.
        return id.hashCode()
    }

    override fun toString(): String {
        return "TranscriptionSegment(id=" + id + ", text=" + text + ", language=" + language + ", final=" + isFinal + ", firstReceivedTime=" + firstReceivedTime + ", lastReceivedTime=" + lastReceivedTime + ")"
    }
}
