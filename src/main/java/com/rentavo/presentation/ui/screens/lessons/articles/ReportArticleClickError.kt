/*
 * Sends an error from an article click to the shared reportError handler.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.ArticlesViewModel

internal suspend fun ArticlesViewModel.reportArticleClickError(error: Throwable) {
    reportError(error = error)
}
