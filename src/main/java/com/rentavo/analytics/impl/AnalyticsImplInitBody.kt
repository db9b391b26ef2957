/*
 * Runs during initAnalytics on the background dispatcher, removing two onboarding super properties
 * before waiting track and user-property calls are released. Failures are logged, so a failed
 * removal never blocks startup.
 */
package com.rentavo.analytics.impl

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import timber.log.Timber

internal suspend fun AnalyticsImpl.initBody() {
    runCatching {
        currentState().unregisterSuperProperty("onboarding_student_english_level")
        currentState().unregisterSuperProperty("onboarding_feedback_frequency")
    }.onFailure {
        // cancellation is rethrown instead of being logged
        coroutineContext.ensureActive()
        Timber.d(it)
    }
}
