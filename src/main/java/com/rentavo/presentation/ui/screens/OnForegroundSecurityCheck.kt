package com.rentavo.presentation.ui.screens

import com.rentavo.analytics.AnalyticsEvent.SecurityStateObserved.Source

/** Reports the security state to analytics when the app comes back to the foreground. */
internal suspend fun MainViewModel.onForegroundSecurityCheck() {
    // Differs from the startup check only by passing the foreground source.
    trackSecurityStateAnalytics(Source.foreground)
}
