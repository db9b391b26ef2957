package com.rentavo.presentation.ui.screens.authorization.existinguser

/** What ExistingUserLoginViewModel asks its fragment to start outside the screen. */
sealed interface ExistingUserLoginEvent {
    /** Run Google's sign-in; the token comes back as GoogleTokenReceived, a failure as AuthFailed. */
    data object RequestGoogleSignIn : ExistingUserLoginEvent

    /** Open the business's SSO login page; how the tab ended comes back as SsoResult. */
    data class LaunchSsoCustomTab(val url: String) : ExistingUserLoginEvent
}
