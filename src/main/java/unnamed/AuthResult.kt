package unnamed

/** How a sign-in attempt ended: signed in, failed (see [AuthFail]) or cancelled by the user. */
sealed interface AuthResult

/** Signed in; [isOnboarded] tells whether the user had finished onboarding already. */
data class AuthSuccess(val isOnboarded: Boolean) : AuthResult

/** The user cancelled the sign-in (Google's picker closed). */
data object AuthCancelled : AuthResult
