package com.rentavo.presentation.ui.screens

import com.rentavo.analytics.AnalyticsEvent.SecurityStateObserved.Source

/**
 * Emite el estado de seguridad al analitico cuando la app arranca.
 */
internal suspend fun MainViewModel.onStartupSecurityCheck() {
    // Same call as the foreground check, differing only in the startup source.
    trackSecurityStateAnalytics(Source.startup)
}
