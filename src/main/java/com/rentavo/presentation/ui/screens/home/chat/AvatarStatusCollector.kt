/*
 * Logs each avatar status it receives and signals the delegate's avatarReadyFlow with Unit once a
 * status reports ready.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger
import avatar.AvatarStatus

internal class AvatarStatusCollector(
    private val delegate: ChatViewModelDelegate
) {
    suspend operator fun invoke(status: AvatarStatus) {
        AppLogger.logger.verbose("Avatar status: $status")
        if (status.ready) {
            delegate.avatarReadyFlow.emit(Unit)
        }
    }
}
