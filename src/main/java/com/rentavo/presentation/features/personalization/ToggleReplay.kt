/*
 * Forwards a replay toggle for a source, with its new and previous enabled states, to the session
 * controller.
 */
package com.rentavo.presentation.features.personalization

private suspend fun PersonalizationViewModel.toggleReplay(
    sourceId: String,
    enabled: Boolean,
    wasEnabled: Boolean,
) = sessionController.handleReplay(sourceId, enabled, wasEnabled)
