/*
 * Reports preloading to the collector: LOADED at once when preloadJob has already completed,
 * otherwise LOADING, a suspending join on the job, then LOADED. Either path logs the same
 * preloaded message.
 */
package com.rentavo.presentation.ui.screens.home.chat

import avatar.AvatarStatus
import chatflow.ChatFlowValue
import unnamed.AppLogger

private class ObserveInitialPreloadingStatusAction(
        private val coordinator: VisemesCoordinator,
) : suspend (ChatFlowValue) -> Unit {
    override suspend operator fun invoke(collector: ChatFlowValue) {
        val controller = coordinator.visemesController
        if (controller.preloadJob.isCompleted) {
            collector.emit(AvatarStatus.LOADED)
            AppLogger.logger.log("Preloaded \u2705")
        } else {
            collector.emit(AvatarStatus.LOADING)
            // Suspends until the job ends, so LOADED is never emitted before completion.
            controller.preloadJob.join()
            collector.emit(AvatarStatus.LOADED)
            AppLogger.logger.log("Preloaded \u2705")
        }
    }
}
