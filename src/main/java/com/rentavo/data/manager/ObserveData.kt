/*
 * Logs an error raised while observing preferences and then emits empty preferences, so the
 * collector still receives a Preferences value.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogHolder

internal suspend fun FlowCollector<Preferences>.`emit`(cause: Throwable) {
    LogHolder.logger.e(cause, "Error observing preferences")
    emit(emptyPreferences())
}
