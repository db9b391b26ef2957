package com.rentavo.presentation.ui.screens

import com.rentavo.analytics.AnalyticsEvent.SecurityStateObserved.Source

/**
 * Reports the security state to analytics when the app starts.
 */
internal suspend fun MainViewModel.onStartupSecurityCheck() {
    // Same call as the foreground check, differing only in the startup source.
    trackSecurityStateAnalytics(Source.startup)
}
