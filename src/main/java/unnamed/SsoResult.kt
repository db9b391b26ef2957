package unnamed

/** How completing an SSO sign-in ended. */
sealed interface SsoResult {
    /** Signed in; [isOnboarded] tells whether the user had finished onboarding already. */
    data class Success(val isOnboarded: Boolean) : SsoResult

    /** Failed; [message] is the SSO API's error message when there is one. */
    data class Failure(val message: String? = null) : SsoResult

    data object Cancelled : SsoResult
}
