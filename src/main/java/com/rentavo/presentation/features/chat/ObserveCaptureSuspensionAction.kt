/*
 * Logs each capture-suspension change and forwards the flag to serverVad.
 */
package com.rentavo.presentation.features.chat

import unnamed.LogHolder

internal suspend fun ChatViewModel.observeCaptureSuspensionAction(suspended: Boolean) {
    LogHolder.logger.debug("VAD capture suspended=$suspended")
    serverVad.setCaptureSuspended(suspended)
}
