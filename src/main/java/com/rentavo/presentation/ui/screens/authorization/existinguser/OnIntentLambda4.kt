/*
 * Acts on an SSO lookup result for the hinted email. If SSO is enabled, it builds a login URL from
 * that email and the business id and asks the screen to open it in a custom tab. On either error
 * state, it tracks an SsoError event and reports a generic error.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import com.rentavo.presentation.ui.core.navdirections.reportErrorWithMessage

internal class OnIntentLambda4(
    val viewModel: ExistingUserLoginViewModel,
    val hint: LastLoginHint,
) : suspend (SsoLoginResult) -> Unit {
    override suspend fun invoke(result: SsoLoginResult) {
        val analytics = viewModel.analytics
        when (result) {
            is EnabledState -> {
                val url: String = viewModel.onboardingAndSsoUseCase
                    .buildSsoLoginUrl(
                        identifier = hint.email,
                        businessId = result.businessId,
                    )
                viewModel.eventChannel.emit(EventWrapper(LaunchSsoCustomTab(url = url)))
            }

            is SsoErrorState -> {
                analytics.trackEvent(SsoError(reason = result.reason), null)
                viewModel.reportErrorWithMessage()
            }

            is SsoFailedState -> {
                // A failed result may carry no reason, so the fixed fallback "sso_login_failed" is
                // tracked instead.
                analytics.trackEvent(SsoError(reason = result.reason ?: "sso_login_failed"), null)
                viewModel.reportErrorWithMessage()
            }
        }
    }
}
