/*
 * Serializable cancel message whose default value, via OptionalIntHolder, is its nullable
 * messageIndex.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CancelMessageDto(
    val type: String?,
    val messageIndex: Int?,
    val transactionIdentifier: String?,
) : OptionalIntHolder() {
    override fun getDefaultValue() = messageIndex
}
