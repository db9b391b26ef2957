package com.rentavo.presentation.ui.screens

import com.rentavo.analytics.AnalyticsEvent.SecurityStateObserved.Source

/** Emite el estado de seguridad analitico tras devolver la app al primer plano. */
internal suspend fun MainViewModel.onForegroundSecurityCheck() {
    // Differs from the startup check only by passing the foreground source.
    trackSecurityStateAnalytics(Source.foreground)
}
