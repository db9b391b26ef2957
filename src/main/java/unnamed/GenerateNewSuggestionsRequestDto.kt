package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks the server for new reply suggestions for the message at [msgIndex].
 */
@Serializable
data class GenerateNewSuggestionsRequestDto(
    val type: String = "newSuggestion",
    @SerialName("msg_index") val msgIndex: Int?,
    @SerialName("transaction_unique_id") val transactionUniqueId: String?,
)
