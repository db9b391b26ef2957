package com.rentavo.avatar.integration.core.impl.selection

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger

/**
 * DataStore's catch handler for disk reads. Logs the failure and emits an empty preferences
 * snapshot instead of rethrowing.
 *
 * @see FlowCollector
 */
internal val snapshotReadFailure: suspend FlowCollector<Preferences>.(Throwable) -> Unit = { cause ->
    Logger.warn(cause, "ML avatar fallback store: read failed, falling back to empty preferences")
    emit(emptyPreferences())
}
