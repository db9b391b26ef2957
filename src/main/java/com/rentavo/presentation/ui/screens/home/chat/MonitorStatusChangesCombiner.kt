/*
 * Receives the previous and current avatar status, logs both, then hands getWhenMode two blocks
 * built from current and returns its result. Since both blocks capture only current, previous
 * reaches nothing beyond the log message.
 */
package com.rentavo.presentation.ui.screens.home.chat

import avatar.AvatarStatus
import unnamed.AppLogger

// Combines avatar status observation with mode-aware continuation logic for [VisemesCoordinator.monitorStatusChanges].
private class MonitorStatusChangesCombiner(
    private val coordinator: VisemesCoordinator,
) : suspend (AvatarStatus, AvatarStatus) -> AvatarStatus {
    override suspend operator fun invoke(
        previous: AvatarStatus,
        current: AvatarStatus,
    ): AvatarStatus {
        AppLogger.logger.e(
            """Observing visemes status 
                |$previous
                |$current""".trimMargin(),
        )
        val firstBlock = MonitorStatusChangesFirstBlock(status = current)
        val secondBlock = MonitorStatusChangesSecondBlock(status = current)
        return coordinator.getWhenMode(firstBlock, secondBlock)
    }
}
