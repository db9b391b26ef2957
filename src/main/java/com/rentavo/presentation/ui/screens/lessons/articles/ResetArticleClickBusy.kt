/*
 * Clears the busy state that openArticle sets with setBusy.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import unnamed.ArticlesViewModel

internal suspend fun ArticlesViewModel.resetArticleClickBusy() {
    clearBusy()
}
