package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.ContentLibraryViewModel2

/**
 * Only reports the error; contentState keeps whatever it held before.
 */
internal suspend fun ContentLibraryViewModel2.handleLoadArticlesError(error: Throwable) {
    reportError(error = error)
}
