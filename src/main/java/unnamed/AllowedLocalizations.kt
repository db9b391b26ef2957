/*
 * A serializable wrapper around a required list of localization strings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AllowedLocalizations(val localizations: List<String>)
