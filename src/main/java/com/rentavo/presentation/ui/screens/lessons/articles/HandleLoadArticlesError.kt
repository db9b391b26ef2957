/*
 * Passes any failure from loading articles to the shared reportError handler, with no other
 * handling.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.ArticlesViewModel

internal suspend fun ArticlesViewModel.handleLoadArticlesError(error: Throwable) {
    reportError(error = error)
}
