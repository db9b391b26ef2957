/*
 * Applies a settings result: success replaces _settingsState with the mapped voices, ignoring its
 * old value; failure goes to handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings.looravoice

import kotlinx.coroutines.flow.update
import mapper.VoiceSettingsMapper
import model.SettingsInfo

internal fun updateVoiceSettingsResult(
    viewModel: RentavoVoiceViewModelImpl,
    res: Result<SettingsInfo>,
) {
    res.fold(onSuccess = {
        viewModel._settingsState.update { _ ->
            VoiceSettingsMapper.toState(it).voices
        }
    }, onFailure = {
        viewModel.handleError(it)
    })
}
