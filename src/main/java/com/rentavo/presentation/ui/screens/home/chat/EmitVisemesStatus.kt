package com.rentavo.presentation.ui.screens.home.chat

import avatar.AvatarStatus
import unnamed.AppLogger

// Logs and propagates visemes loading status from observed flow to coordinator state.
private class EmitVisemesStatus(
    private val coordinator: VisemesCoordinator,
) : suspend (AvatarStatus) -> Unit {
    override suspend operator fun invoke(visemesStatus: AvatarStatus) {
        AppLogger.logger.e("Emitting visemes status $visemesStatus")
        // Each emitted status overwrites the coordinator's avatarStatus, so only the latest is
        // kept.
        coordinator.avatarStatus.value = visemesStatus
    }
}
