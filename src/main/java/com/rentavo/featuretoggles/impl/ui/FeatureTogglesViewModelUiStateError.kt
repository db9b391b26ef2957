/*
 * When observing fails, emits a default-constructed FeatureTogglesUiState first, then passes the
 * throwable with a message to AppLog.d.
 */
package com.rentavo.featuretoggles.impl.ui

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppLog
import xo.FeatureTogglesUiState

internal suspend fun FlowCollector<FeatureTogglesUiState>.emitUiStateError(throwable: Throwable) {
    emit(FeatureTogglesUiState())
    AppLog.d(throwable, "Error observing feature toggles")
}
