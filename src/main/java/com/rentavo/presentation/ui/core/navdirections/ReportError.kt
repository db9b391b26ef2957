package com.rentavo.presentation.ui.core.navdirections

/** Shows the error as the view model's showError does (logged as a warning, sent on errorEvents). */
fun NavDirectionsViewModelImpl.reportError(error: Throwable) = showError(error)
