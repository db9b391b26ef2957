package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Frame `generated_suggestions`: the reply suggestions the server made for the tutor's message at
 * [msgIndex] ([transactionUniqueId] is that message's); [force] pins them.
 */
@Serializable
data class GeneratedSuggestionsDto(
    val type: String?,
    @SerialName("msg_index") val msgIndex: Int?,
    @SerialName("transaction_unique_id") val transactionUniqueId: String?,
    val suggestions: List<String>,
    val force: Boolean? = null,
) : OptionalIntHolder() {
    override fun getDefaultValue(): Int? = msgIndex
}
