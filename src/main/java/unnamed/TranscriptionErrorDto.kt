/*
 * Serializable error record whose optional messageIndex also serves as the holder's default value.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class TranscriptionErrorDto(
  val type: String?,
  val messageIndex: Int? = null,
  val transactionUniqueId: String? = null
) : OptionalIntHolder() {
  override fun getDefaultValue(): Int? = messageIndex
}
