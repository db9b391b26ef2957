package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.ContentLibraryPreviews
import unnamed.ContentLibraryViewModel

/**
 * Success overwrites contentState with the articles; failure only reports and keeps the previous
 * value.
 */
private suspend fun ContentLibraryViewModel.handleLoadArticlesResult(result: Result<ContentLibraryPreviews>) {
    result
        .onSuccess { previews -> contentState.value = previews.articles }
        .onFailure { error ->
            reportError(error = error)
        }
}
