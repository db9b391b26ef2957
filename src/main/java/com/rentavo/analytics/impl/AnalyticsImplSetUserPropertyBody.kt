/*
 * Writes or clears one user property in both the Mixpanel people profile and Firebase. Errors are
 * logged rather than thrown, with cancellation rethrown.
 */
package com.rentavo.analytics.impl

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import timber.log.Timber

internal suspend fun AnalyticsImpl.setUserPropertyBody(name: String, value: String?){
    val firebaseAnalytics = firebaseAnalytics
    kotlin.runCatching {
        // A null value clears the property everywhere, including any super property of that name;
        // a non-null value only sets people and Firebase properties.
        if(value == null){
            currentState().getPeople().unset(name)
            currentState().unregisterSuperProperty(name)
            firebaseAnalytics.setUserProperty(name, null)
        } else {
            currentState().getPeople().set(name,value)
            firebaseAnalytics.setUserProperty(name,value)
        }
    }.onFailure {
            // cancellation is rethrown instead of being logged
            coroutineContext.ensureActive()
            Timber.d(it)
    }
}
