/*
 * Serializable interest entry, with every field defaulting to null when absent from input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserInterests(
  val imageUrl: String? = null,
  val isChecked: Boolean? = null,
  val name: String? = null,
  val userInterestId: String? = null
)
