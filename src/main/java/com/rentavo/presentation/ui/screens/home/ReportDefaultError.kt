/*
 * Calls reportErrorWithMessage with no arguments, the same body as reportFallbackError.
 */
package com.rentavo.presentation.ui.screens.home

private fun HomeViewModel.reportDefaultError() {
  reportErrorWithMessage()
}
