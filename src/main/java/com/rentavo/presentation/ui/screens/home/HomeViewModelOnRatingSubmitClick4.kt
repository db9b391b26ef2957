/*
 * Records a submitted rating, stamps the start time, schedules the dialog dismissal after delayMs,
 * and then sends the rating key and feedback to the repository. A success with a rating of 5 emits
 * a paywall event, a failure is reported, and the result is returned either way.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlin.jvm.internal.Ref
import unnamed.RatingSubmitted

internal suspend fun HomeViewModel.submitRating(rating: Int, startTime: Ref.LongRef, delayMs: Long, feedback: String, ratingKey: Int): Result<Unit> {
    analyticsTracker.e(RatingSubmitted(rating), null)
    // The time goes into the caller's reference, which scheduleRatingDismissAfter reads to compute
    // the elapsed time.
    startTime.element = System.currentTimeMillis()
    scheduleRatingDialogDismiss(delayMs)
    val result = homeRepository.submitInternalRating(ratingKey, feedback)
    result.onSuccess {
        if (rating == 5) paywallEvents.emit(Unit)
    }
    result.onFailure(::reportError)
    return result
}
