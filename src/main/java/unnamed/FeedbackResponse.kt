package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Feedback on a lesson message: the message as heard, its grammar and its pronunciation. */
@Serializable
class FeedbackResponse(
    @SerialName("real_time") val realTime: RealTime? = null,
    val grammar: Grammar? = null,
    val pronunciation: PronunciationDto? = null,
) {
    @Serializable
    class RealTime(val text: String? = null)

    @Serializable
    class Grammar(
        val rephrase: String? = null,
        @SerialName("error_category") val errorCategory: String? = null,
        val comments: List<Comment>? = null,
        @SerialName("rephrase_state") val rephraseState: String? = null,
        @SerialName("fixed_text") val fixedText: String? = null,
        @SerialName("is_nonsense") val isNonsense: Boolean? = null,
        @SerialName("is_perfect") val isPerfect: Boolean? = null,
    )

    /** A remark on [length] characters of the message from [startIndex]. */
    @Serializable
    class Comment(
        @SerialName("start_index") val startIndex: Int? = null,
        val length: Int? = null,
        val type: String? = null,
        val explain: String? = null,
        val content: String? = null,
    )
}
