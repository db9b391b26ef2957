package com.rentavo.presentation.ui.screens.lessons.articles

import unnamed.ContentLibraryPreviews
import unnamed.ContentLibraryViewModel2

/**
 * Returns the use case's Result unchanged; callers handle both success and failure.
 */
internal suspend fun ContentLibraryViewModel2.fetchArticlesFromLibrary(): Result<ContentLibraryPreviews> {
    return contentLibraryUseCase.fetchFullContentLibrary()
}
