package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.ContentLibraryViewModel

/**
 * Only reports the error; contentState keeps whatever it held before.
 */
private suspend fun ContentLibraryViewModel.handleLoadArticlesError(error: Throwable) {
    reportError(error = error)
}
