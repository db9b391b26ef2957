package unnamed

/** What a check of the stored SSO session found (ValidateSsoSessionUseCase). */
sealed interface SsoSessionValidation

/** The provider still accepts the session. */
data object SessionValid : SsoSessionValidation

/** Nothing to act on (not an SSO login, no token, or no clear answer): the user stays signed in. */
data object StayLoggedIn : SsoSessionValidation
