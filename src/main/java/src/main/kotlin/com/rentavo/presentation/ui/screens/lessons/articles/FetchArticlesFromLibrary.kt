package com.rentavo.presentation.ui.screens.lessons.articles

import unnamed.ContentLibraryPreviews
import unnamed.ContentLibraryViewModel

/**
 * Returns the use case's Result unchanged; callers handle both success and failure.
 */
private suspend fun ContentLibraryViewModel.fetchArticlesFromLibrary(): Result<ContentLibraryPreviews> {
    return contentLibraryUseCase.fetchFullContentLibrary()
}
