package com.rentavo.presentation.ui.screens.main.settings.support.contactSupport

/**
 * Stores the given text in the view model's message state.
 */
internal suspend fun setMessageState(viewModel: ContactSupportViewModelImpl, value: String) {
    viewModel.messageState.value = value
}
