/*
 * Reloads settings info without a loader, unlike the reload after sending.
 */
package com.rentavo.presentation.ui.screens.main.settings.support.contactSupport

internal suspend fun updateSettingsInfo(viewModel: ContactSupportViewModelImpl) {
    viewModel.loadSettingsInfo(showLoader = false)
}
