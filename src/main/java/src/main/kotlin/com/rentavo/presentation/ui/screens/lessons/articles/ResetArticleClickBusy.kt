package com.rentavo.presentation.ui.screens.lessons.articles

import unnamed.ContentLibraryViewModel

/**
 * Undoes the setBusy call made at the start of openArticle.
 */
private suspend fun ContentLibraryViewModel.resetArticleClickBusy() {
    clearBusy()
}
