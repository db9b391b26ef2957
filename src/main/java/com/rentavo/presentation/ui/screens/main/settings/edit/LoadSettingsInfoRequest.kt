/*
 * Requests settings info through getUserSettingsUseCase with false, returning its Result
 * unchanged.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

import ea.SettingsInfo

suspend fun EditProfileViewModelImpl.loadSettingsInfoRequest(): kotlin.Result<SettingsInfo> =
            getUserSettingsUseCase(false)
