package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The goals completed in one lesson, with the reward generations that earned each word and the
 * revocations recorded against them.
 */
@Serializable
data class CompletedLessonGoalsEntry(
    @SerialName("lessonUuid") val lessonId: String,
    @SerialName("ids") val completedWordIds: Set<String>,
    @SerialName("seededIds") val revokedWordIds: Set<String> = emptySet(),
    @SerialName("earningGenerations") val generationsByWord: Map<String, List<RewardGeneration>> = emptyMap(),
    @SerialName("revokedTransactions") val revokedByWord: Map<String, Set<String>> = emptyMap(),
    @SerialName("unknownGenerationRevokedIds") val pendingWordIds: Set<String> = emptySet(),
)
