/*
 * Records a thumbs-down rating for one takeaway. It stores the takeaway as not helpful for the
 * lesson, then tracks a rating event tagged with the card type's kind.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import com.rentavo.analytics.AnalyticsEvent.RateTakeawayCard.RatingType
import unnamed.RateTakeawayCardEvent
import unnamed.TakeawayInfoUi

class ThumbDownRatingAction(
    private val viewModel: TakeawayViewModel,
    private val lessonUuid: String,
    private val takeawayId: String,
    private val info: TakeawayInfoUi,
) {
    suspend operator fun invoke() {
        // getOrThrow rethrows a failed write, so in that case no event is tracked.
        viewModel.takeawayUseCase.putWasHelpful(
            lessonId = lessonUuid,
            takeawayId = takeawayId,
            wasHelpful = false,
        ).getOrThrow()
        viewModel.analytics.trackEvent(
            RateTakeawayCardEvent(
                type = info.takeawayType.kind,
                rating = RatingType.thumbs_down,
            ),
            null,
        )
    }
}
