package com.rentavo.presentation.ui.screens.main.settings.sounds

import com.rentavo.data.manager.SettingsManager

internal final class SoundsViewModelImplOnClickLessonSoundsEffects1(
    private val viewModel: SoundsViewModel,
    private val boolean: Boolean,
) : suspend () -> Unit {
    /**
     * Stores the new setting; the cast throws if settingsManager is another type.
     */
    override suspend fun invoke() {
        (viewModel.settingsManager as SettingsManager).setLessonSoundsEffectsEnabled(boolean)
    }
}
