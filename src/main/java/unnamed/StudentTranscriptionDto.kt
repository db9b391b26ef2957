/*
 * Holds one transcription message in serializable form, with every field nullable and with
 * speaker, messageTimestamp and resent defaulting to null. The getDefaultValue override of
 * OptionalIntHolder exposes messageIndex, and equality, hashing and the text form are all defined
 * over the same eight fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class StudentTranscriptionDto(
    val type: String?,
    val messageIndex: Int?,
    val messageTimestamp: Int? = null,
    val text: String?,
    val speaker: String? = null,
    val transactionUniqueId: String?,
    val htmlText: String?,
    val resent: Boolean? = null,
) : OptionalIntHolder() {
    /**
     * Returns messageIndex, so the base class sees null whenever the index was absent.
     */
    override fun getDefaultValue(): Int? = messageIndex

    /**
     * Two instances are equal only when all eight fields match, with two nulls counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentTranscriptionDto) return false
        if (type != other.type) return false
        if (messageIndex != other.messageIndex) return false
        if (messageTimestamp != other.messageTimestamp) return false
        if (text != other.text) return false
        if (speaker != other.speaker) return false
        if (transactionUniqueId != other.transactionUniqueId) return false
        if (htmlText != other.htmlText) return false
        if (resent != other.resent) return false
        return true
    }

    /**
     * Folds the same eight fields as equals with a multiplier of 31, a null field adding 0, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (messageIndex?.hashCode() ?: 0)
        result = 31 * result + (messageTimestamp?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (speaker?.hashCode() ?: 0)
        result = 31 * result + (transactionUniqueId?.hashCode() ?: 0)
        result = 31 * result + (htmlText?.hashCode() ?: 0)
        result = 31 * result + (resent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "StudentTranscriptionDto(" +
            "type=$type, " +
            "messageIndex=$messageIndex, " +
            "messageTimestamp=$messageTimestamp, " +
            "text=$text, " +
            "speaker=$speaker, " +
            "transactionUniqueId=$transactionUniqueId, " +
            "htmlText=$htmlText, " +
            "resent=$resent" +
            ")"

    companion object
}
