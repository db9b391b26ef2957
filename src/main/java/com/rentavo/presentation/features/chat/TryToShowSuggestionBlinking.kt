/*
 * Starts suggestion blinking only when both the suggestions feature flag and the send-enabled
 * state are true, and otherwise logs which check blocked it.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import unnamed.Logger

public suspend fun ChatViewModelDelegate.tryToShowSuggestionBlinking() {
    // Only the first emitted flag value is read, so later flag changes do not affect this call.
    val featureEnabled =
        userDataManager.featureFlagFlow()
            .map { it.suggestions }
            .first()

    val suggestedActionEnabled = this.isSendEnabledState.value

    if (!featureEnabled) {
        Logger.instance.debug("Suggestion blinking blocked: feature disabled")
        return
    }

    if (!suggestedActionEnabled) {
        Logger.instance.debug("Suggestion blinking blocked: suggested action disabled")
        return
    }

    showBlinking()
}
