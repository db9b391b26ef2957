package com.rentavo.presentation.ui.screens.main.settings.sounds

internal final class SoundsViewModelImplOnClickLessonSoundsEffects1(
    private val viewModel: SoundsViewModel,
    private val boolean: Boolean,
) : suspend () -> Unit {
    /**
     * Stores the new setting in the app's data store.
     */
    override suspend fun invoke() {
        viewModel.settingsManager.updateLessonSoundEffects(boolean)
    }
}
