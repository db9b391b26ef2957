package unnamed

/** What the email login screen and its fragment send to LoginViewModel. */
sealed interface LoginIntent

data object LoginShown : LoginIntent

data object LoginBackClicked : LoginIntent

/** The email step's continue: SSO when the email's business has it, else the password step. */
data object EmailSubmitted : LoginIntent

/** Google's sign-in answered with an id token. */
data class CredentialReceived(val credential: String) : LoginIntent {
    override fun toString(): String = "CredentialReceived(credential=${TextMasking.mask(15, credential)})"
}

/** Google's sign-in failed. */
data class SignInFailed(val error: Throwable) : LoginIntent

data object SsoClicked : LoginIntent

data object ForgotPasswordClicked : LoginIntent

data object LoginClicked : LoginIntent

/** The SSO button on the email login screen. */
data object SsoClickedEvent : AnalyticsEventWithLoginMethod {
    override val name: String
        get() = "email_login_scrn_sso_btn"
}
