/*
 * A suspending callback that copies each Boolean it receives into lessonSoundsEffectsEnabled,
 * replacing whatever the screen showed before.
 */
package com.rentavo.presentation.ui.screens.main.settings.sounds

internal final class SoundsViewModelShowSetting(
    private val viewModel: SoundsViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.lessonSoundsEffectsEnabled.value = value
    }
}
