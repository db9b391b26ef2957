/*
 * Suspend action that writes the stored avatarEnabled flag into the coordinator's avatarEnabled
 * value.
 */
package com.rentavo.presentation.ui.screens.home.chat

private class ToggleAvatarModeAction(
        private val coordinator: VisemesCoordinator,
        private val avatarEnabled: Boolean,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        coordinator.avatarEnabled.value = avatarEnabled
    }
}
