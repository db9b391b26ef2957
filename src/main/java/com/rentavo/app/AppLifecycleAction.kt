/*
 * Runs the app's foreground or background work as a no-argument function, chosen by kind. On
 * foreground, it records an app open, starts a new heartbeat job and tracks a foreground event. On
 * background, it cancels and clears the heartbeat, tracks a background event and launches the
 * scheduled icon switch in the app scope.
 */
package com.rentavo.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppBackgroundedEvent
import unnamed.AppForegroundedEvent
import unnamed.HeartbeatEvent

class AppLifecycleAction(
    private val app: App,
    private val kind: Byte, // 0 = foreground, anything else = background
) : () -> Unit {

    override fun invoke() {
        when (kind.toInt()) {
            // fires on foreground
            0 -> {
                app.appOpenTracker.trackAppOpenOnce()
                // The old job is cancelled before it is replaced, so repeated foreground calls
                // leave only one heartbeat loop running.
                app.heartbeatJob?.cancel()
                app.heartbeatJob = app.appScope.get().launchTracking(app)
                app.analyticsTracker.trackEvent(AppForegroundedEvent.INSTANCE, null)
            }
            // fires on backgrounding
            else -> {
                app.heartbeatJob?.cancel()
                app.heartbeatJob = null
                app.analyticsTracker.trackEvent(AppBackgroundedEvent, null)
                app.appScope.get().onStopTracking(app)
            }
        }
    }
}

// Sends a heartbeat event at the configured interval while the scope is active.
internal fun CoroutineScope.launchTracking(app: App): Job = launch {
    val interval = app.getHeartbeatInterval()
    while (isActive) {
        app.backendAnalytics.track(HeartbeatEvent(interval.inWholeMilliseconds), emptyMap())
        // The first heartbeat is sent before any delay, so one goes out as soon as the app is
        // foregrounded.
        delay(interval)
    }
}

internal fun CoroutineScope.onStopTracking(app: App) {
    launch {
        app.appIconSwitcher.get().switchScheduledIcon()
    }
}
