/*
 * Serializable record with an optional transaction id; getDefaultValue returns messageIndex, which
 * may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class DeleteAcknowledgedDto(
    val messageIndex: Int?,
    val transactionUniqueId: String? = null
) : OptionalIntHolder() {
    override fun getDefaultValue(): Int? = messageIndex
}
