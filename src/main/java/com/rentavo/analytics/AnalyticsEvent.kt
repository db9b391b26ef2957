package com.rentavo.analytics

/**
 * An analytics event: its name and the properties sent with it. An empty name tracks nothing
 * (identity events use it to run only their side effects).
 */
interface AnalyticsEvent {
    val name: String
    val properties: Map<String, Any?>? get() = null

    /** How the user signed in, reported under login_method. */
    enum class LoginMethod { email, google, sso }

    /** Where the app stood when an intent reached it, reported under app_status. */
    enum class AppStatus { launched, foreground, background }
}
