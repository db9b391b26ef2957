package com.rentavo.app

import unnamed.AnalyticsSessionStarter
import unnamed.AppOpenEvent
import kotlinx.coroutines.launch

class TrackAppOpenOnce(
    private val tracker: AnalyticsSessionStarter
) {
    suspend fun run() {
        if (tracker.dataManager.isFirstAppLaunch()) {
            tracker.analytics.trackEvent(AppOpenEvent, null)
            // The flag is set after tracking, so if tracking throws, the event is sent again next
            // launch.
            tracker.dataManager.setFirstAppLaunch()
        }
    }
}

/**
 * The app's open is tracked once a process, on the first return to the foreground; the event
 * itself goes out only on the first launch ever.
 */
fun AnalyticsSessionStarter.trackAppOpenOnce() {
    if (started.compareAndSet(false, true)) {
        scope.launch { TrackAppOpenOnce(this@trackAppOpenOnce).run() }
    }
}
