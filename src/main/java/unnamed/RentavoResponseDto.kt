/*
 * Holds one decoded server response; with default decoder settings, properties declared with a
 * null default may be absent from the input, while the others must appear, even as null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class RentavoResponseDto public constructor(
    val type: String?,
    val messageIndex: Int?,
    val messageTimestamp: Int?,
    val text: String?,
    val speaker: String? = null,
    val transactionUniqueId: String?,
    val htmlText: String?,
    val audioUrl: String? = null,
    val words: List<WordDto>? = null,
    val lessonTerminationReason: String? = null,
    val coachMarkType: String? = null,
    val lessonFeedbackInfo: LessonFeedbackInfoDto? = null,
    val ttsDurationSec: Float? = null,
    val isVoiceError: Boolean? = null,
) : OptionalIntHolder() {

    /**
     * Returns messageIndex unchanged, so the default is null whenever the response carries no
     * index.
     */
    override fun getDefaultValue(): Int? = messageIndex
}
