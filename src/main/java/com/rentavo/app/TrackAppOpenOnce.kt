package com.rentavo.app

class TrackAppOpenOnce(
    private val tracker: AppOpenTracker
) {
    suspend fun run() {
        if (tracker.dataManager.isFirstAppLaunch()) {
            tracker.analytics.track(AnalyticsEvent.APP_OPENED, null)
            // The flag is set after tracking, so if tracking throws, the event is sent again next
            // launch.
            tracker.dataManager.setFirstAppLaunch()
        }
    }
}
