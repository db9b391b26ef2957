package com.rentavo.presentation.ui.screens.main.settings.sounds

internal final class SoundsViewModelSaveSetting(
    private val viewModel: SoundsViewModel,
    private val enabled: Boolean,
) : suspend () -> Unit {
    /**
     * Stores the new setting in the app's data store.
     */
    override suspend fun invoke() {
        viewModel.settingsManager.updateLessonSoundEffects(enabled)
    }
}
