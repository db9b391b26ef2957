package unnamed

import kotlinx.serialization.Serializable

/** Answer of the SSO logout call. */
@Serializable
class SsoLogoutResponse(val url: String? = null)
