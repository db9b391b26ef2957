package com.rentavo.presentation.ui.screens.lessons.articles

import unnamed.ContentLibraryViewModel2

/**
 * Undoes the setBusy call made at the start of openArticle.
 */
internal suspend fun ContentLibraryViewModel2.resetArticleClickBusy() {
    clearBusy()
}
