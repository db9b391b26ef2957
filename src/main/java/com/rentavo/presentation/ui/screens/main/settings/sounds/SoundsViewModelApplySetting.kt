/*
 * A callback for a step that returns Unit: it ignores that result and writes the enabled value
 * given at construction into lessonSoundsEffectsEnabled.
 */
package com.rentavo.presentation.ui.screens.main.settings.sounds

internal final class SoundsViewModelApplySetting(
    private val viewModel: SoundsViewModel,
    private val enabled: Boolean,
) : (Unit) -> Unit {
    override fun invoke(unitResult: Unit) {
        viewModel.lessonSoundsEffectsEnabled.value = enabled
    }
}
