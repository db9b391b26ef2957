/*
 * Serializable model carrying three optional button titles; any may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Buttons(
	val startTrialTitle: String?,
	val otherPlansTitle: String?,
	val promoTitle: String?,
)
