package unnamed

import kotlinx.serialization.Serializable

/**
 * The daily word's rewards for one date: each earning generation, the revoked transaction ids, and
 * whether an untagged revocation blocks further untagged earns that day.
 */
@Serializable
internal data class DailyWordState(
    val date: String,
    val generations: List<DailyWordGeneration>,
    val revokedIds: Set<String>,
    val pendingRevoke: Boolean,
)
