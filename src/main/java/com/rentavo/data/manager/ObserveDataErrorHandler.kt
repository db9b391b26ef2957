/*
 * Recovers a preferences flow after an error by logging it at debug level and emitting empty
 * preferences, so collectors get an empty snapshot instead of the exception.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger

suspend fun FlowCollector<Preferences>.handleObserveDataError(error: Throwable) {
    Logger.d(error, "Error observing preferences")
    emit(emptyPreferences())
}
