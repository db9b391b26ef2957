package unnamed

/** What the welcome screen hands its view model (WelcomeViewModel.onIntent). */
interface WelcomeIntent : UiEvent

/** The screen was set up; its sign-up layout is tracked. */
data object WelcomeScreenShown : WelcomeIntent

/** The Google button: tracked, then handed to the fragment (a [UiAction]) to open Google's picker. */
data object GoogleSignInRequested : WelcomeIntent, UiAction

/** Google's picker gave back the account's id token. */
data class GoogleSignInCompleted(val token: String) : WelcomeIntent

/** Sign up with email. */
data object CreateAccountButtonClickedIntent : WelcomeIntent

/** The user already has an account: the login screen. */
data object OnSignInClicked : WelcomeIntent

/** The SSO link: SSO method selection for a sign-up. */
data object OnSignInEmailClicked : WelcomeIntent
