/*
 * Holds one incoming audio message: its raw bytes and MIME type, its message index and transaction
 * id, its captions and visemes, and a resent flag. It is a plain class with hand-written equals,
 * hashCode and toString. Equality and hashing use the byte array's contents rather than its
 * reference. toString prints sizes instead of the audio data or the caption lists.
 */
package unnamed

public class IncomingAudioClip(
    public val bytes: ByteArray,
    public val mimeType: String,
    public val messageIndex: Int,
    public val transactionUniqueId: String,
    public val captions: List<ConversationMessageCaption>,
    public val visemes: List<ConversationMessageViseme>,
    public val resent: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncomingAudioClip) return false
        
        // Arrays use reference equality by default. contentEquals compares byte by byte, so two
        // clips with equal audio in separate arrays still match.
        if (!bytes.contentEquals(other.bytes)) return false
        if (mimeType != other.mimeType) return false
        if (messageIndex != other.messageIndex) return false
        if (transactionUniqueId != other.transactionUniqueId) return false
        if (captions != other.captions) return false
        if (visemes != other.visemes) return false
        if (resent != other.resent) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // contentHashCode keeps hashCode consistent with the content-based equals. Every field
        // then folds in with the usual multiply-by-31 pattern.
        var result = bytes.contentHashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + messageIndex
        result = 31 * result + transactionUniqueId.hashCode()
        result = 31 * result + captions.hashCode()
        result = 31 * result + visemes.hashCode()
        result = 31 * result + resent.hashCode()
        return result
    }
    
    override fun toString(): String {
        // A 2048-byte clip prints as "2048B", which keeps logs small. Captions and visemes are
        // printed as counts.
        val bytesSize = "${bytes.size}B"
        return "IncomingAudioClip(" +
                "bytes=$bytesSize, " +
                "mimeType=$mimeType, " +
                "messageIndex=$messageIndex, " +
                "transactionUniqueId=$transactionUniqueId, " +
                "captions=${captions.size}, " +
                "visemes=${visemes.size}, " +
                "resent=$resent)"
    }
}
