package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The SSO access code screen shown in the login flow (named beside the sign-up's). */
object SsoLoginOrgCodeScreen : AnalyticsEvent {
    override val name: String get() = "sso_login_org_code_scrn"
}

/** The access code screen's continue tapped (name chosen beside the screen's). */
object ContinueAnalyticsEvent : AnalyticsEvent {
    override val name: String get() = "sso_org_code_continue_btn"
}
