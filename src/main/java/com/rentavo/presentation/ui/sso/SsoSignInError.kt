package com.rentavo.presentation.ui.sso

import com.rentavo.app.R

/**
 * An SSO sign-in that did not complete, as the error dialog shows it: a cancelled sign-in (the
 * provider's "access_denied") is only dismissed, SSO that is off or not set up for the user can't
 * be retried, any other failure can.
 */
enum class SsoSignInError(val cancelled: Boolean, val retryable: Boolean, val messageRes: Int) {
    Cancelled(cancelled = true, retryable = false, R.string.sso_error_cancelled_msg),
    Unavailable(cancelled = false, retryable = false, R.string.sso_error_unavailable_msg),
    Failed(cancelled = false, retryable = true, R.string.sso_error_failed_msg);

    companion object {
        /** The error for an error code or failure message of the sign-in. */
        fun from(code: String): SsoSignInError = when (code) {
            "access_denied" -> Cancelled
            "sso_disabled", "sso_not_configured" -> Unavailable
            else -> Failed
        }
    }
}
