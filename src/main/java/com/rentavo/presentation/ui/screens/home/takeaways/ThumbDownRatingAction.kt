package com.rentavo.presentation.ui.screens.home.takeaways

import com.rentavo.analytics.AnalyticsEvent.RateTakeawayCard.RatingType
import unnamed.RateTakeawayCardEvent
import unnamed.TakeawayInfoUi

/**
 * Stores the takeaway as not helpful, then tracks the rating. If the repository call throws, no
 * rating event is tracked.
 */
class ThumbDownRatingAction(
    private val viewModel: TakeawayViewModel,
    private val lessonUuid: String,
    private val takeawayId: String,
    private val info: TakeawayInfoUi,
) {
    suspend operator fun invoke() {
        viewModel.takeawayRepository.putWasHelpful(
            lessonUuid = lessonUuid,
            takeawayId = takeawayId,
            wasHelpful = false,
        )
        viewModel.events.track(
            RateTakeawayCardEvent(
                cardType = info.takeawayType.analyticsName,
                ratingType = RatingType.thumbs_down,
            )
        )
    }
}
