package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.ContentLibraryViewModel2

/**
 * Reports only; clearing busy is left to resetArticleClickBusy.
 */
internal suspend fun ContentLibraryViewModel2.reportArticleClickError(error: Throwable) {
    reportError(error = error)
}
