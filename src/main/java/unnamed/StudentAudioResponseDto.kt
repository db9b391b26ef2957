/*
 * Serializable audio-response payload; getDefaultValue returns messageIndex, and resent becomes
 * null when absent from input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class StudentAudioResponseDto(
    val type: String?,
    val messageIndex: Int?,
    val transactionUniqueId: String?,
    val audioData: String,
    val resent: Boolean? = null,
) : OptionalIntHolder() {
    override fun getDefaultValue(): Int? = messageIndex
}
