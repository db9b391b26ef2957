/*
 * Asks the view model's image loader to load the given URL.
 */
package com.rentavo.presentation.ui.screens.main.settings.support.contactSupport

internal suspend fun preloadLeagueImage(viewModel: ContactSupportViewModelImpl, imageUrl: String) {
    viewModel.imageLoader.load(imageUrl)
}
