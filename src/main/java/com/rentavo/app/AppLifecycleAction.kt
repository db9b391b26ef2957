package com.rentavo.app

import unnamed.AppBackgroundedEvent
import unnamed.AppForegroundedEvent

class AppLifecycleAction(
    private val app: App,
    private val kind: Byte, // 0 = foreground, anything else = background
) : () -> Unit {

    override fun invoke() {
        when (kind.toInt()) {
            // fires on foreground
            0 -> {
                app.appOpenTracker.trackAppOpenOnce()
                // Cancelling the earlier job before launching keeps at most one tracking job at a
                // time.
                app.logTree?.cancel()
                app.logTree = app.scope.get().launchTracking(app)
                app.analytics.trackEvent(AppForegroundedEvent, null)
            }
            // fires on backgrounding
            else -> {
                app.logTree?.cancel()
                // Set to null so the next foreground finds nothing stale to cancel.
                app.logTree = null
                app.analytics.trackEvent(AppBackgroundedEvent, null)
                app.scope.get().onStopTracking(app)
            }
        }
    }
}
