/*
 * Data model of a takeaway exercise response with text fields, a hint, a star flag, an optional
 * student audio url, blanks and a RecordingResult. Its hashCode and toString include two absent
 * fields as null.
 */
package unnamed

internal data class TakeawayFillMissingAudioRecordingResponse(
    val type: String,
    val title: String,
    val instructions: String,
    val practiceText: String,
    val hint: String,
    val starred: Boolean,
    val studentAudioUrl: String?,
    val blanks: ArrayList<String>,
    val result: RecordingResult
) {
    // videoUrl and textWithMissingWords are always null for this response
    override fun hashCode(): Int {
        var hash = type.hashCode()
        hash = hash * 31 + title.hashCode()
        hash = hash * 31 + instructions.hashCode()
        hash = hash * 31 + practiceText.hashCode()
        hash = hash * 31 + hint.hashCode()
        // Multiplying with nothing added puts 0, the hash of a null value, in the videoUrl slot.
        // The next such step does the same for textWithMissingWords.
        hash = hash * 31
        hash = hash * 31 + starred.hashCode()
        hash = hash * 31
        hash = hash * 31 + (studentAudioUrl?.hashCode() ?: 0)
        hash = hash * 31 + blanks.hashCode()
        hash = hash * 31 + result.hashCode()
        return hash
    }

    override fun toString(): String =
        "TakeawayFillMissingAudioRecordingResponse(type=" + type + ", title=" + title + ", instructions=" +
            instructions + ", practiceText=" + practiceText + ", hint=" + hint + ", videoUrl=null, starred=" +
            starred + ", textWithMissingWords=null, studentAudioUrl=" + studentAudioUrl + ", blanks=" + blanks +
            ", result=" + result + ")"
}
