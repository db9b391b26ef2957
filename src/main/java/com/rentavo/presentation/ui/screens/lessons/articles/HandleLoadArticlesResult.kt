/*
 * Applies a library load Result. On success the articles replace contentState, which openArticle
 * later reads. On failure the error goes to reportError.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.ContentLibraryPreviews
import unnamed.ArticlesViewModel

internal suspend fun ArticlesViewModel.handleLoadArticlesResult(result: Result<ContentLibraryPreviews>) {
    result
        .onSuccess { previews -> contentState.value = previews.articles }
        .onFailure { error ->
            reportError(error = error)
        }
}
