/*
 * Saves the voice text to the repository, then runs the settings use case with useCache = true;
 * empty text skips both steps.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings.looravoice

internal suspend fun onBackClickSave(
    viewModel: RentavoVoiceViewModelImpl,
    rentavoVoiceText: String,
) {
    if (rentavoVoiceText.isEmpty()) return
    viewModel.lessonSettingsInfoRepository.saveRentavoVoiceText(rentavoVoiceText)
    viewModel.getUserSettingsUseCase.execute(useCache = true)
}
