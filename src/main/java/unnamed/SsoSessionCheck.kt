package unnamed

/** What a check of the stored SSO session concludes (ValidateSsoSessionUseCase). */
sealed interface SsoSessionCheck

/** The SSO server still accepts the session token. */
data object SessionValid : SsoSessionCheck

/** Not an SSO session, no token, or no clear answer: the user stays logged in. */
data object StayLoggedIn : SsoSessionCheck
