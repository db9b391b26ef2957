package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.presentation.ui.core.doSingleAction
import unnamed.ContentLibraryPreviews
import unnamed.ArticlesViewModel

/** Loads the library's articles into contentState; a failure is reported and the list kept. */
fun ArticlesViewModel.loadArticles() {
    doSingleAction(
        "loadArticles",
        onError = { handleLoadArticlesError(it) },
        onSuccess = { @Suppress("UNCHECKED_CAST") handleLoadArticlesResult(it as Result<ContentLibraryPreviews>) },
    ) { fetchArticlesFromLibrary() }
}

/**
 * A tap on an article: the paywall when [showPaywall], else the article's read-and-talk screen.
 * A failed article fetch is reported; busy is cleared either way.
 */
fun ArticlesViewModel.onArticleClicked(articleId: String, showPaywall: Boolean) {
    doSingleAction(
        "onArticleClicked",
        onError = { reportArticleClickError(it) },
        onSuccess = { result -> (result as? Result<*>)?.exceptionOrNull()?.let { reportArticleClickError(it) } },
        onFinish = { resetArticleClickBusy() },
    ) { openArticle(articleId, showPaywall) }
}
