/*
 * Loads user settings through the view model's use case, passing useCache = false.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings.looravoice

import model.SettingsInfo

internal suspend fun fetchVoiceSettings(viewModel: RentavoVoiceViewModelImpl): Result<SettingsInfo> =
    viewModel.getUserSettingsUseCase.execute(useCache = false)
