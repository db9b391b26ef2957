/*
 * Tells the repository the rating under ratingKey was dismissed and reports any failure, while
 * still returning the result.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError

internal suspend fun HomeViewModel.ratingDialogDismissed(ratingKey: String): Result<Unit> =
    homeRepository.dismissInternalRating(ratingKey).onFailure(::reportError)
