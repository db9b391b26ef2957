package com.rentavo.presentation.ui.screens.home.takeaways

import com.rentavo.analytics.AnalyticsEvent.RateTakeawayCard.RatingType
import unnamed.RateTakeawayCardEvent
import unnamed.TakeawayInfoUi

/**
 * Same as the thumbs-down action but with wasHelpful true. If the repository call throws, no event
 * is tracked.
 */
class ThumbUpRatingAction(
    private val viewModel: TakeawayViewModel,
    private val lessonUuid: String,
    private val takeawayId: String,
    private val info: TakeawayInfoUi,
) {
    suspend operator fun invoke() {
        viewModel.takeawayRepository.putWasHelpful(
            lessonUuid = lessonUuid,
            takeawayId = takeawayId,
            wasHelpful = true,
        )
        viewModel.events.track(
            RateTakeawayCardEvent(
                cardType = info.takeawayType.analyticsName,
                ratingType = RatingType.thumbs_up,
            )
        )
    }
}
