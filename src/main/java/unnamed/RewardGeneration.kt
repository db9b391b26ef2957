/*
 * Serializable message index with an optional transaction id that defaults to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable public data class RewardGeneration(
    public val messageIndex: Int,
    public val transactionId: String? = null
)
