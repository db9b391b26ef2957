package unnamed

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error.
 */
@Serializable
data class SavedTakeawaysResponse(
    val vocabulary: List<ListeningAttemptResponse.OpenResponseRank?>? = null,
    val pronunciation: List<ListeningAttemptResponse.OpenResponseRank?>? = null,
    val grammar: List<ListeningAttemptResponse.OpenResponseRank?>? = null,
)
