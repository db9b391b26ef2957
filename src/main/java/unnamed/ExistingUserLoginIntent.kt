package unnamed

/** What the existing-user login screen and its fragment send to ExistingUserLoginViewModel. */
sealed interface ExistingUserLoginIntent {
    /** The screen is shown: read the last sign-in's hint and the saved avatar. */
    data object Start : ExistingUserLoginIntent

    /** Continue the way the user last signed in. */
    data object Continue : ExistingUserLoginIntent

    /** Another account: back to the welcome screen. */
    data object SwitchAccount : ExistingUserLoginIntent

    data class GoogleTokenReceived(val idToken: String) : ExistingUserLoginIntent

    data class AuthFailed(val error: Throwable) : ExistingUserLoginIntent

    data class SsoResult(val result: SsoCustomTabOutcome) : ExistingUserLoginIntent
}
