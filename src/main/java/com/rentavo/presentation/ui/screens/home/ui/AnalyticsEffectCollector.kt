package com.rentavo.presentation.ui.screens.home.ui

import U.J_2
import U.l0_2
import androidx.compose.runtime.snapshotFlow
import handlers.AnalyticsCollector
import handlers.ScreenStateReader
import kotlinx.coroutines.flow.d_2

// Observes the screen state and forwards its changes to the analytics collector.
internal suspend fun analyticsEffectCollector(
    screenState: l0_2,
    homeState: J_2,
    userState: J_2,
    onEvent: () -> Unit,
    analyticsState: J_2,
) {
    // Values read from screenState by ScreenStateReader pass through d_2.f, and AnalyticsCollector
    // receives each value that comes out.
    d_2.f(snapshotFlow(ScreenStateReader(screenState, 0)))
        .collect(AnalyticsCollector(homeState, userState, onEvent, analyticsState))
}
