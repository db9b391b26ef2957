package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Preferences>.handleObserveDataError(error: Throwable) {
    he.c_2.a.d(error, "Error observing preferences")
    // Emitting empty preferences lets collectors fall back to defaults instead of failing.
    emit(emptyPreferences())
}
