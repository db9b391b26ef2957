/*
 * Passes a rating submission error straight to the shared reportError helper.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError

internal fun HomeViewModel.reportRatingSubmitError(e: Throwable) {
    reportError(e)
}
