package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportErrorWithMessage

/**
 * Called with no arguments, so every reporter parameter keeps its default.
 */
private fun HomeViewModel.reportDefaultError() {
  reportErrorWithMessage()
}
