package com.rentavo.avatar.integration.core.impl.selection

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ML_AVATAR_FALLBACK_LOG
import unnamed.PreferencesSnapshot

/**
 * DataStore's catch handler for disk reads. Logs the failure and emits an empty preferences
 * snapshot instead of rethrowing.
 *
 * @see FlowCollector
 */
private val snapshotReadFailure: suspend FlowCollector<Preferences>.(Throwable) -> Unit = { cause ->
    ML_AVATAR_FALLBACK_LOG.log(cause, "ML avatar fallback store: read failed, falling back to empty preferences")
    emit(PreferencesSnapshot(true))
}
