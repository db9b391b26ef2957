/*
 * Handles a tap on an article. It marks the view model busy and logs an analytics event with the
 * article's category. Then it either opens the paywall or fetches the article and navigates to its
 * reading screen. Busy is never cleared here; resetArticleClickBusy calls clearBusy.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import com.rentavo.analytics.AnalyticsEvent
import unnamed.ActionArticlesToReadAndTalk
import unnamed.ArticlesSelectionItem
import unnamed.ArticlesViewModel
import unnamed.PaywallDestination
import unnamed.toArticleItemUi

internal suspend fun ArticlesViewModel.openArticle(articleId: String, showPaywall: Boolean): Any {
    setBusy()
    val previews = contentState.value
    // The category is taken from the first group whose previews hold this id, or is empty if no
    // group matches.
    val category = previews
        .find { previews -> previews.previews.any { it.itemId == articleId } }?.category
        .orEmpty()
    analytics.trackEvent(
        event = ArticlesSelectionItem(articleId = articleId, category = category),
        null,
    )
    // On the paywall path it returns Unit without fetching the article.
    if (showPaywall) {
        navigate(
            navDirections = PaywallDestination(
                openingContext = AnalyticsEvent.PaywallScreen.OpeningContext.content_based,
            ),
            null,
        )
        return Unit
    }
    // Returns the fetch Result. A failure is not handled here and reaches the caller unchanged.
    return contentLibraryUseCase.fetchArticle(articleId)
        .onSuccess { article ->
            navigate(
                navDirections =
                    ActionArticlesToReadAndTalk(
                        article.toArticleItemUi(),
                    ),
                null,
            )
        }
}
