package unnamed

/** What an SSO redirect back to the app (rentavo://auth/...) carries. */
sealed interface SsoCallback

/** The provider's authorization code, to be redeemed. */
data class SsoCallbackCode(val code: String) : SsoCallback

/** The provider's error code. */
data class SsoCallbackError(val error: String) : SsoCallback

/** The tab that cleared the provider's cookies on logout came back. */
data object SsoLogoutComplete : SsoCallback
