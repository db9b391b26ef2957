package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.SignUpScreen.SignUpLayout
import com.rentavo.analytics.AnalyticsEvent.SignUpScreenButton.SignUpMethod

/** The welcome screen's Google button was tapped. */
data object GoogleSignUpButtonTapped : AnalyticsEvent {
    override val name: String get() = "google_sign_up_button_tapped"
}

/** The sign-up method the user picked, reported under method. */
data class SignUpMethodSelected(val method: SignUpMethod) : AnalyticsEvent {
    override val name: String get() = "sign_up_method_selected"
    override val properties: Map<String, Any?> get() = mapOf("method" to method.name)
}

/** The sign-up screen was shown, with or without the SSO link, reported under layout. */
data class SignUpScreenShown(val layout: SignUpLayout) : AnalyticsEvent {
    override val name: String get() = "sign_up_screen_shown"
    override val properties: Map<String, Any?> get() = mapOf("layout" to layout.name)
}
