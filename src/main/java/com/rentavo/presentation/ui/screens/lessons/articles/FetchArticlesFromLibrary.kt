/*
 * Loads the full content library through the view model's use case and returns its Result
 * unchanged.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import unnamed.ContentLibraryPreviews
import unnamed.ArticlesViewModel

internal suspend fun ArticlesViewModel.fetchArticlesFromLibrary(): Result<ContentLibraryPreviews> {
    return contentLibraryUseCase.fetchFullContentLibrary()
}
