package unnamed

/** One-shot effects MainViewModel sends to MainActivity. */
sealed interface MainEvent

/** The signed-in session is no longer valid: the user has to sign in again. */
data object UserSessionInvalid : MainEvent

/** A rentavo://avatar-lab link opened the app while it was running. */
data object OpenAvatarLab : MainEvent

/** An SSO callback signed the user in: an onboarded user goes to the main screen, else to onboarding. */
data class SsoSignedIn(val isOnboarded: Boolean) : MainEvent
