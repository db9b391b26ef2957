package com.rentavo.presentation.ui.sso

/**
 * An SSO sign-in that did not complete, as the error dialog shows it: a cancelled sign-in (the
 * provider's "access_denied") is only dismissed, SSO that is off or not set up for the user can't
 * be retried, any other failure can.
 */
enum class SsoSignInError(val cancelled: Boolean, val retryable: Boolean) {
    Cancelled(cancelled = true, retryable = false),
    Unavailable(cancelled = false, retryable = false),
    Failed(cancelled = false, retryable = true);

    companion object {
        /** The error for an error code or failure message of the sign-in. */
        fun from(code: String): SsoSignInError = when (code) {
            "access_denied" -> Cancelled
            "sso_disabled", "sso_not_configured" -> Unavailable
            else -> Failed
        }
    }
}
