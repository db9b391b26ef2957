/*
 * Tracking comes first, then state changes. Enabling turns heavy mode on, marks status LOADING,
 * clears the controller's disabled flag, sets enabled, and marks LOADED after the preload job.
 * Disabling sets that flag, cancels any synchronization job, pauses synchronization and clears
 * enabled.
 */
package com.rentavo.presentation.ui.screens.home.chat

import avatar.AvatarStatus
import com.rentavo.presentation.ui.screens.home.chat.data.ChatMode
import tracking.AnalyticsEvent2

// Shows or hides the avatar, tracking the change together with the current chat mode.
private class ToggleAvatarModeBlock(
    private val coordinator: VisemesCoordinator,
    private val avatarEnabled: Boolean,
    private val mode: ChatMode,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val avatarStatus = coordinator.avatarStatus
        val avatarEnabled2 = coordinator.avatarEnabled
        // Every ChatMode value maps to one label; SPLIT, for example, is tracked as
        // split_screen_avatar.
        val chatMode =
            when (mode) {
                ChatMode.NORMAL -> "no_avatar"
                ChatMode.WINDOW -> "window_screen_avatar"
                ChatMode.SPLIT -> "split_screen_avatar"
                ChatMode.FULL -> "full_screen_avatar"
            }
        val event =
            if (avatarEnabled) {
                AnalyticsEvent2("show_avatar", chatMode)
            } else {
                AnalyticsEvent2("hide_avatar", chatMode)
            }
        coordinator.analyticsTracker.track(event, null)
        val controller = coordinator.visemesController
        if (avatarEnabled) {
            coordinator.updateHeavyMode(true)
            avatarStatus.value = AvatarStatus.LOADING
            controller.avatarDisabled.set(false)
            avatarEnabled2.value = true
            // Suspends until preloading finishes, so LOADED is only set once the job is done.
            controller.preloadJob.join()
            avatarStatus.value = AvatarStatus.LOADED
        } else {
            controller.avatarDisabled.set(true)
            coordinator.synchronizationJob?.cancel()
            controller.pauseSynchronization()
            avatarEnabled2.value = false
        }
    }
}
