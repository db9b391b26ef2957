package unnamed

import kotlinx.serialization.Serializable

/** The localizations the app may use. */
@Serializable
class AllowedLocalizationsDto
