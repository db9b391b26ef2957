package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.ContentLibraryViewModel

/**
 * Reports only; clearing busy is left to resetArticleClickBusy.
 */
private suspend fun ContentLibraryViewModel.reportArticleClickError(error: Throwable) {
    reportError(error = error)
}
