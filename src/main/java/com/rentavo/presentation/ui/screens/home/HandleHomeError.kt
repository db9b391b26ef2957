/*
 * Forwards the throwable to reportError from the navdirections package, adding no other handling.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError

private fun HomeViewModel.handleHomeError(throwable: Throwable) {
  reportError(throwable)
}
