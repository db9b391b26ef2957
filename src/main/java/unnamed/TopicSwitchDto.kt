/*
 * Serializable topic-switch record whose getDefaultValue returns messageIndex, so that value is
 * null whenever messageIndex is.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TopicSwitchDto(
    val type: String?,
    val messageIndex: Int?,
    val transactionUniqueId: String?,
    val topic: Topic,
    val boolean: Boolean? = null,
) : OptionalIntHolder() {
    override fun getDefaultValue(): Int? = messageIndex
}
