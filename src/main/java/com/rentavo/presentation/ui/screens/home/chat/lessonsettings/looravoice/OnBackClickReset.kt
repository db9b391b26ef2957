/*
 * Handles a back-click reset by closing the view model.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings.looravoice

internal fun onBackClickReset(viewModel: RentavoVoiceViewModelImpl) {
    viewModel.close()
}
