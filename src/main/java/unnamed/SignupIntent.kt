package unnamed

/** What the sign-up screen and its fragment send to SignupViewModel. */
sealed interface EmailChangedSource

/** The email the screen was opened with (navigation argument "prefillEmail"). */
data class PrefilledEmail(val email: String?) : EmailChangedSource {
    override fun toString(): String = "PrefilledEmail(email=${TextMasking.mask(15, email)})"
}

data object SignupBackClicked : EmailChangedSource

data class PasswordChangedEvent(val password: String) : EmailChangedSource {
    override fun toString(): String = "PasswordChanged(password=${TextMasking.mask(7, password)})"
}

data object SignupSubmitClicked : EmailChangedSource

/** Continue: SSO when the email's business has it, else the account is made. */
data object SignupClicked : EmailChangedSource

/** The error was closed. */
data object ErrorDismissed : EmailChangedSource

data object SsoLoginRequested : EmailChangedSource

data object SignupOpenedEvent : AnalyticsEventWithLoginMethod {
    override val name: String
        get() = "signup_scrn"
}

data object SignupContinueClickedEvent : AnalyticsEventWithLoginMethod {
    override val name: String
        get() = "signup_scrn_continue_btn"
}
